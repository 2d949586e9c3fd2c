/*
 * Gives FTP files a lowercased extension: text after the last dot, else the whole name.
 */
package ru.altato.toolbox.api.ftp

import org.apache.commons.net.ftp.FTPFile

val FTPFile.extension: String get() =
    name.substringAfterLast('.').lowercase()
