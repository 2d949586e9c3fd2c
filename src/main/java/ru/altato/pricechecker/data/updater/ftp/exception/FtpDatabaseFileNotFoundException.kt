/*
 * Exception whose Russian message reports no remote database file matching a given prefix.
 */
package ru.altato.pricechecker.data.updater.ftp.exception

class FtpDatabaseFileNotFoundException(prefix: String) : Exception(
    "FTP: " + "На удалённом хранилище не удалось найти файл базы данных с префиксом: $prefix"
)
