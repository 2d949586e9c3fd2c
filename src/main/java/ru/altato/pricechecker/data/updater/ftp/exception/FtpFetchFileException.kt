package ru.altato.pricechecker.data.updater.ftp.exception

/**
 * Names both ends of the failed download: the remote source and the local destination.
 */
class FtpFetchFileException(source: String, dest: String) : Exception(
    "FTP: " + "Не удалось загрузить файл с удалённого хранилища: $source -> $dest"
)
