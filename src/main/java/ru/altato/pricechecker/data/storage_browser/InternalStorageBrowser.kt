/*
 * Browses the device's external storage directory on the local filesystem, starting at the given
 * directory or, when none is given, at the storage root.
 */
package ru.altato.pricechecker.data.storage_browser

import android.os.Environment

import java.io.File

class InternalStorageBrowser(
    private val startingDirectory: String?,
) : SimplePathsStorageBrowser() {

    override val root = "${Environment.getExternalStorageDirectory().canonicalPath}/"
    override val protocol: String = "filesystem"

    override suspend fun initialize() {
        changeDirectoryAndEmit(startingDirectory ?: root)
    }

    /**
     * File.listFiles returns null for a missing or unreadable directory, which ends up as
     * PathUnavailable.
     */
    override fun listFiles(absolutePath: String): List<FileModel>? = File(absolutePath).listFiles()
        ?.map { FileModel(it.name, currentPath, it.isDirectory) }
}
