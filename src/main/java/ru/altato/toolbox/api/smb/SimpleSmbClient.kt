package ru.altato.toolbox.api.smb

import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.fileinformation.FileAllInformation
import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2CreateOptions
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.session.Session
import com.hierynomus.smbj.share.DiskShare
import java.io.InputStream
import java.io.OutputStream

class SimpleSmbClient {

    private val client = SMBClient()

    /**
     * Opens the share for this call only and hands block a SimpleShare wrapper instead of the raw
     * DiskShare; 445 is the standard SMB port.
     */
    suspend fun withSimpleShare(
        host: String, port: Int = 445,
        username: String, password: String, domain: String,
        shareName: String,
        block: suspend (SimpleShare) -> Unit
    ) {
        withDiskShare(host, port, username, password, domain, shareName) {
            block.invoke(SimpleShare(this))
        }
    }

    /**
     * use closes the share, the session and the connection when block returns or throws, so the
     * share must not be kept or used after block ends.
     */
    @Deprecated("Опасное API! Очень много подводных камней. Рекомендуется использовать withSimpleShare.")
    suspend fun withDiskShare(
        host: String, port: Int = 445,
        username: String, password: String, domain: String,
        shareName: String,
        block: suspend DiskShare.() -> Unit
    ) {
        val session = connect(host, port, username, password, domain)
        session.connection.use {
            session.use {
                (session.connectShare(shareName) as DiskShare).use { share ->
                    block(share)
                }
            }
        }
    }

    private fun connect(
        host: String, port: Int,
        username: String, password: String, domain: String
    ): Session {
        val ac = AuthenticationContext(username, password.toCharArray(), domain)
        return client.connect(host, port).authenticate(ac)
    }

    inner class SimpleShare(private val share: DiskShare) {

        /**
         * Позволяет скачать файл из диска.
         * @param source Путь к файлу на открытом диске.
         * @param dest Место куда сохранить файл.
         */
        fun fetchFile(source: String, dest: OutputStream) {
            // Read-only open that lets others read but not write meanwhile; FILE_OPEN fails if the
            // file is absent, and FILE_NON_DIRECTORY_FILE rejects directories.
            with(
                share.openFile(
                    source,
                    setOf(AccessMask.GENERIC_READ),
                    null,
                    setOf(SMB2ShareAccess.FILE_SHARE_READ),
                    SMB2CreateDisposition.FILE_OPEN,
                    setOf(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE)
                )
            ) {
                // Writes the whole remote file into dest; dest is not closed here and stays owned
                // by the caller. The remote file is closed even when the read fails.
                use { read(dest) }
            }
        }

        /**
         * Позволяет получить данные файла из нутри диска.
         * Данные файла передаются в виде экземпляра данных.
         * @param path Путо к файлу.
         * @return Данные файла [FileAllInformation]
         * @see [FileAllInformation]
         */
        fun listFile(path: String): FileAllInformation = share.getFileInformation(path)

        fun listFiles(path: String): List<FileIdBothDirectoryInformation> = share
            .list(path)
            .filter {
                // Drops the current and parent directory entries, so only the children of path are
                // returned.
                it.fileName != "." && it.fileName != ".."
            }

        /**
         * Позволяет удалить файл из диска.
         * @param path Путь к файлу.
         */
        fun deleteFile(path: String) {
            share.rm(path)
        }

        /**
         * Позволяет записать данные в файл на диске.
         *
         * @param dest Путь к файлу на диске.
         * @param source Данные для запасиси в файл.
         */
        fun storeFile(dest: String, source: InputStream) {
            // FILE_OVERWRITE_IF creates the file if it is absent and truncates it otherwise,
            // replacing any old content.
            share.openFile(
                dest,
                setOf(AccessMask.GENERIC_WRITE),
                null, setOf(SMB2ShareAccess.FILE_SHARE_WRITE), SMB2CreateDisposition.FILE_OVERWRITE_IF,
                setOf(SMB2CreateOptions.FILE_NON_DIRECTORY_FILE)
            ).use { file ->
                file.outputStream.use {
                    source.copyTo(it)
                }
            }
        }

        /**
         * Позволяет проверить, существует или нет элемент хранени по данному пути.
         *
         * @param path Путь для проверки.
         * @return Существует ли файл или папка по данному пути.
         */
        fun exists(path: String): Boolean {
            // or does not short-circuit, so both lookups always run; the result is true for either
            // a file or a folder.
            return share.fileExists(path) or share.folderExists(path)
        }
    }
}
