/*
 * Argument-free exception whose Russian message reports the remote product-images directory
 * missing.
 */
package ru.altato.pricechecker.data.updater.ftp.exception

class FtpImagesDirectoryNotFound : Exception(
    "FTP: " + "На удалённом хранилище не удалось найти каталог с изображениями товаров."
)
