package ru.altato.pricechecker.data.updater.ftp.exception

/**
 * Takes the remote path of the file that could not be written.
 */
class FtpStoreFileException(filename: String) : Exception(
    "FTP: " + "Не удалось записать файл на удалённое хранилище: $filename"
)
