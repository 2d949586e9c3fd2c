/*
 * Exception reporting that no database file with the given prefix exists on the SMB share.
 */
package ru.altato.pricechecker.data.updater.smb.exception

class SmbDatabaseFileNotFoundException(prefix: String) :
    Exception("SMB: На общем ресурсе не удалось найти файл базы данных с префиксом: $prefix")
