/*
 * Exception whose Russian message reports that the given remote file path is missing.
 */
package ru.altato.pricechecker.data.updater.ftp.exception

class FtpFileNotFoundException(path: String) : Exception(
    "FTP: " + "Файла нет на удалённом хранилище: $path"
)
