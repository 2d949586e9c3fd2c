package ru.altato.toolbox.api.ftp

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPFile
import org.apache.commons.net.ftp.FTPReply
import ru.altato.toolbox.api.log.LogcatLogger

/**
 * FTP-клиент, выдающий курсор для работы с файлами после подключения к серверу.
 */
class CursorFtpClient : FtpClient {
    /**
     * All cursors of this instance share one connection. A later connect drops the old session, so
     * earlier cursors then act on the new server.
     */
    private val client = FTPClient()

    init {
        // These settings are made before any connect, because the control encoding applies to
        // connections opened afterwards.
        client.controlEncoding = "UTF-8"
        client.autodetectUTF8 = true
    }

    /**
     * The whole block runs inside use, so the client is disconnected once f returns or throws, and
     * the cursor must not be kept past it. A null result means either the connection failed or f
     * itself returned null.
     */
    override suspend fun <T> withCursor(
        host: String,
        port: Int,
        username: String?,
        password: String?,
        f: suspend FtpClient.Cursor.() -> T?
    ): T? = use {
        // Авторизация выполняется, если задано имя пользователя или пароль.
        val cursor = if (username.isNullOrEmpty() && password.isNullOrEmpty()) {
            getCursor(host, port)
        } else {
            // Only one credential needs to be given. The missing one is sent as an empty string,
            // so a null username with a password logs in as "".
            getCursor(host, port, username ?: "", password ?: "")
        }
        cursor?.f()
    }

    /**
     * This path skips login. Passive mode and binary type still come from the Cursor initializer.
     */
    override fun getCursor(
        host: String,
        port: Int
    ): FtpClient.Cursor? = if (connect(host, port)) Cursor() else null

    override fun getCursor(
        host: String, port: Int, username: String, password: String
    ): FtpClient.Cursor? = if (connect(host, port) && login(username, password)) Cursor() else null

    override fun close() {
        LogcatLogger.logcat(this, Log::i, "Отключение клиента.")
        // Failures are logged and swallowed, so closing never throws out of use.
        runCatching { client.disconnect() }.onFailure {
            LogcatLogger.logcat(this, Log::e, "Не удалось отключить клиент. ${it.message}")
        }
    }

    /**
     * Подключение к FTP-серверу.
     * @param host       адрес сервера.
     * @param port       порт сервера.
     * @return [Boolean] Было ли установлено соединение.
     */
    private fun connect(host: String, port: Int = 21) = runCatching {
        LogcatLogger.logcat(this, Log::i, "Запрос соединения с FTP-сервером $host:$port.")

        // Если клиент уже подключен, то отключаемся перед новым соединением.
        if (client.isConnected) {
            runCatching {
                LogcatLogger.logcat(
                    this,
                    Log::e,
                    "Клиент уже подключен. Открытое соединение будет закрыто."
                )

                client.disconnect()
            }.onFailure { error ->
                LogcatLogger.logcat(this, Log::e, "Не удалось закрыть старое соединение.")
                // Rethrowing sends control to the outer getOrElse, so connect returns false
                // instead of opening a session over a connection that could not be closed.
                throw error
            }.onSuccess {
                LogcatLogger.logcat(this, Log::i, "Старое соединение успешно закрыто.")
            }
        }

        // Проводим подключение
        client.connect(host, port)

        // The socket can open while the server still refuses with a non-2xx greeting.
        // Disconnecting resets isConnected, so no cursor is built over that session.
        if (!FTPReply.isPositiveCompletion(client.replyCode)) {
            LogcatLogger.logcat(
                this,
                Log::i,
                "Не удалось установить соединение с $host:$port. " +
                        "Код ответа сервера: ${client.replyCode}"
            )

            client.disconnect()

            false
        } else {
            LogcatLogger.logcat(this, Log::i, "Соединение с $host:$port установлено.")

            true
        }
    }.getOrElse { error ->
        LogcatLogger.logcat(this, Log::e, "Не удалось установить соединение с $host:$port.")
        LogcatLogger.logcat(this, Log::e, error.message ?: "Описание исключения отсутствует.")
        LogcatLogger.logcat(this, Log::e, error.stackTraceToString())

        false
    }

    /**
     * Авторизация на FTP-сервере.
     * @param username имя пользователя сервера.
     * @param password пароль пользователя сервера.
     * @return [Boolean] Была ли успешной авторизация.
     */
    private fun login(username: String, password: String) = runCatching {
        LogcatLogger.logcat(this, Log::i, "Запрос авторизации на FTP-сервере.")

        client.login(username, password).also { loggedIn ->
            if (loggedIn) {
                LogcatLogger.logcat(this, Log::i, "Авторизация прошла успешно.")

                // Переводим клиент в пассивный режим (PASV) и включаем потоковый режим передачи.
                client.pasv()
                // The results of PASV, MODE and TYPE are only logged, and a refused command does
                // not fail the login.
                LogcatLogger.logcat(this, Log::v, "PASV: ${client.replyString}")
                client.mode(FTP.STREAM_TRANSFER_MODE)
                LogcatLogger.logcat(this, Log::v, "transfer mode STREAM: ${client.replyString}")
                // Бинарный тип файла
                client.type(FTP.BINARY_FILE_TYPE)
                LogcatLogger.logcat(this, Log::v, "file type BINARY: ${client.replyString}")

                LogcatLogger.logcat(this, Log::i, "Конфигурация соединения завершена.")
            } else {
                LogcatLogger.logcat(this, Log::i, "Авторизация не удалась.")
            }
        }
    }.getOrElse { error ->
        LogcatLogger.logcat(this, Log::e, "Авторизация на FTP-сервере завершилась с ошибкой.")
        LogcatLogger.logcat(this, Log::e, error.message ?: "Описание исключения отсутствует.")
        LogcatLogger.logcat(this, Log::e, error.stackTraceToString())

        false
    }

    /**
     * Класс, необходимый для обеспечения инкапсуляции возможности работы с FTP.
     */
    inner class Cursor : FtpClient.Cursor {
        /**
         * При создании курсора выставляем необходимые параметры подключения.
         */
        init {
            // Потоковый режим передачи.
            client.setFileTransferMode(FTP.STREAM_TRANSFER_MODE) // = 10
            // Бинарный тип файла.
            client.setFileType(FTP.BINARY_FILE_TYPE) // = 2
            // Пассивный режим на стороне клиента.
            client.enterLocalPassiveMode()
        }

        /**
         * Загрузить файла с FTP.
         * @param source путь на FTP сервере к файлу.
         * @param dest полный путь для скачивания на стороне клиента.
         *
         * @return [Boolean] Произошло ли скачивание.
         *
         * @throws IOException
         */
        override fun fetchFile(source: String, dest: String): Boolean {
            LogcatLogger.logcat(this, Log::i, "Загрузка файла по FTP. $source  -->  $dest")

            // FileOutputStream creates or truncates dest before the transfer starts, so a failed
            // or interrupted retrieve deletes the empty or partial local file it leaves.
            val fetched = try {
                FileOutputStream(dest).use {
                    client.retrieveFile(source, it).also {
                        LogcatLogger.logcat(this, Log::v, "Ответ: (${client.replyCode}) ${client.replyString}")
                    }
                }
            } catch (e: Exception) {
                File(dest).delete()
                throw e
            }
            if (!fetched) File(dest).delete()
            return fetched
        }

        /**
         * Получить метаданные файла по FTP.
         * @param path путь на FTP сервере к файлу.
         *
         * @return [FTPFile]|null Если файл не существует то null.
         *
         * @throws IOException
         */
        override fun listFile(path: String): FTPFile? {
            LogcatLogger.logcat(this, Log::i, "Запрос метаданных файла по FTP. $path")

            // The result is null when the server does not answer MLST positively, which exists
            // also relies on.
            return client.mlistFile(path)
        }

        /**
         * Прочитать содержимое каталога.
         * @param path путь на FTP сервере к каталогу.
         *
         * @return [Array<FTPFile>]|null Если сервер ответил кодом ошибки то null.
         *
         * @throws IOException
         */
        override fun listFiles(path: String): Array<FTPFile>? {
            LogcatLogger.logcat(this, Log::i, "Чтение каталога по FTP. $path")

            val files = client.listFiles(path)
            // A 4xx or 5xx reply, such as 550, gives null so an error can be told apart from an
            // empty directory listing.
            return (if (client.replyCode in 400..600) null else files).also {
                LogcatLogger.logcat(this, Log::v, "Ответ: ${client.replyString}")
            }
        }

        /**
         * Удалить файл по FTP.
         * @param path путь на FTP сервере к файлу.
         *
         * @return [Boolean] Был ли удален файл.
         *
         * @throws IOException
         */
        override fun deleteFile(path: String): Boolean {
            LogcatLogger.logcat(this, Log::i, "Удаление файла по FTP. $path")

            return client.deleteFile(path).also {
                LogcatLogger.logcat(this, Log::v, "Ответ: ${client.replyString}")
            }
        }

        /**
         * Записать файл по FTP.
         * @param dest путь на FTP сервере к файлу.
         * @param stream поток в одном из стандартных представлений [java.io.InputStream]
         *
         * @return [Boolean] Был ли записан файл.
         *
         * @throws IOException
         */
        override fun storeFile(dest: String, stream: InputStream): Boolean {
            LogcatLogger.logcat(this, Log::i, "Запись файла по FTP. $dest")

            // The stream is only read here. The caller still owns it and must close it.
            return client.storeFile(dest, stream).also {
                LogcatLogger.logcat(this, Log::v, "Ответ: ${client.replyString}")
            }
        }

        /**
         * Проверка существования файла на FTP-сервере.
         * @param path путь на FTP сервере к файлу.
         *
         * @return [Boolean] Существует ли файл.
         *
         * @throws IOException
         */
        override fun exists(path: String): Boolean = client.mlistFile(path) != null
    }
}
