/*
 * Parameterless exception reporting that the SMB share has no product images directory.
 */
package ru.altato.pricechecker.data.updater.smb.exception

class SmbImagesDirectoryNotFound :
    Exception("SMB: На общем ресурсе не удалось найти каталог с изображениями товаров.")
