package ru.altato.pricechecker.data.updater.ftp.exception

/**
 * The directory is put into the message exactly as it was passed.
 */
class FtpListFilesException(directory: String) : Exception(
    "FTP: " + "Не удалось прочитать каталог на удалённом хранилище: $directory"
)
