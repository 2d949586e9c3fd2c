/*
 * Declares an FTP client contract: a closeable client opens cursors for a host and port (21 by
 * default), optionally with credentials. Each cursor checks, deletes, downloads, uploads and lists
 * remote paths. withCursor runs a suspending block with a cursor as receiver and returns its
 * result, which may be null.
 */
package ru.altato.toolbox.api.ftp

import java.io.Closeable
import java.io.IOException
import java.io.InputStream

import org.apache.commons.net.ftp.FTPFile

interface FtpClient: Closeable {
    fun getCursor(host: String, port: Int = 21): Cursor?
    fun getCursor(host: String, port: Int = 21, username: String, password: String): Cursor?
    suspend fun <T> withCursor(host: String, port: Int = 21, username: String? = null, password: String? = null, f: suspend Cursor.() -> T?): T?

    interface Cursor {
        @Throws(IOException::class)
        fun exists(path: String): Boolean
        @Throws(IOException::class)
        fun deleteFile(path: String): Boolean
        // Unlike the other cursor operations, fetchFile declares no IOException.
        fun fetchFile(source: String, dest: String): Boolean
        @Throws(IOException::class)
        fun storeFile(dest: String, stream: InputStream): Boolean
        @Throws(IOException::class)
        fun listFiles(path: String): Array<FTPFile>?
        @Throws(IOException::class)
        fun listFile(path: String): FTPFile?
    }
}
