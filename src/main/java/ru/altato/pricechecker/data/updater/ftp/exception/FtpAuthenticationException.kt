/*
 * Exception for a failed FTP login; its Russian message includes the username.
 */
package ru.altato.pricechecker.data.updater.ftp.exception

class FtpAuthenticationException(username: String) : Exception(
    "FTP: Ошибка авторизации. Логин: $username. " +
        "Проверьте данные авторизации и настройки FTP-сервера."
)
