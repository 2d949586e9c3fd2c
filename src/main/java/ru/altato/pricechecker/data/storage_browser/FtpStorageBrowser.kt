/*
 * Browses a remote FTP server through a cursor opened in initialize, using the base class's
 * slash-terminated path navigation with "/" as root.
 */
package ru.altato.pricechecker.data.storage_browser

import ru.altato.toolbox.api.ftp.CursorFtpClient
import ru.altato.toolbox.api.ftp.FtpClient

class FtpStorageBrowser(
    private val host: String,
    private val port: Int,
    private val username: String,
    private val password: String,
    private val startingDirectory: String = "/"
) : SimplePathsStorageBrowser() {

    override val root = "/"
    override val protocol = "FTP"

    /**
     * Assigned only when initialize obtains a cursor, so listFiles must not run before a
     * successful initialize.
     */
    private lateinit var cursor : FtpClient.Cursor

    override suspend fun initialize() {
        val cursor = CursorFtpClient().getCursor(host, port, username, password)

        if(cursor != null){
            this.cursor = cursor
            changeDirectoryAndEmit(startingDirectory)
        } else {
            // A null cursor means no connection at all, so the whole storage is reported
            // unavailable rather than a single path.
            _state.emit(BrowserState.StorageUnavailable)
        }

    }


    /**
     * A null listing from the cursor is passed on, and the base class turns it into
     * PathUnavailable.
     */
    override fun listFiles(absolutePath: String): List<FileModel>? = cursor.listFiles(absolutePath)
        ?.map { FileModel(it.name, currentPath, it.isDirectory) }

}
