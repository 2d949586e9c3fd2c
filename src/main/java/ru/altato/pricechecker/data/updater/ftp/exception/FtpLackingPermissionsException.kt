/*
 * Exception whose message names the user and file path and asks for read and write rights.
 */
package ru.altato.pricechecker.data.updater.ftp.exception

class FtpLackingPermissionsException(username: String, filepath: String) : Exception(
    "FTP: Ошибка прав доступа FTP-сервера. Проверьте настройки прав $username на файл $filepath. " +
        "Необходимы права на чтение и запись."
)
