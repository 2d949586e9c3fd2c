/*
 * Exception whose Russian message reports that the given remote directory path is missing.
 */
package ru.altato.pricechecker.data.updater.ftp.exception

class FtpDirectoryNotFoundException(path: String) : Exception(
    "FTP: " + "Каталога нет на удалённом хранилище: $path"
)
