/*
 * Base for browsers whose locations are plain absolute path strings ending in a slash. Each
 * navigation method builds a new path from currentPath and passes it to changeDirectoryAndEmit.
 * That method updates currentPath, asks the subclass's listFiles for the entries and emits Files,
 * or PathUnavailable when the listing is null or throws.
 */
package ru.altato.pricechecker.data.storage_browser

import android.util.Log

import java.io.IOException

import kotlin.text.dropLast

import ru.altato.toolbox.api.log.LogcatLogger

abstract class SimplePathsStorageBrowser : StorageBrowser() {

    abstract val root: String

    override val atRoot: Boolean
        get() = currentPath == root

    override suspend fun toRoot() {
        changeDirectoryAndEmit(root)
    }

    @Throws(IOException::class)
    protected abstract fun listFiles(absolutePath: String): List<FileModel>?

    override suspend fun browseTo(folderName: String) {
        changeDirectoryAndEmit("${currentPath}${folderName}/")
    }

    override suspend fun browseTo(folderFile: FileModel) {
        changeDirectoryAndEmit("${currentPath}${folderFile.name}/")
    }

    override suspend fun browseUp() {
        if (!atRoot) {
            // Drops the trailing slash, then keeps everything up to and including the previous
            // slash; for example "/a/b/" becomes "/a/".
            val newPath = currentPath.dropLast(1).let {
                val lastIndexOfSlash = it.indexOfLast { it == '/' }
                it.substring(0, lastIndexOfSlash + 1)
            }
            changeDirectoryAndEmit(newPath)
        }
    }

    protected suspend fun changeDirectoryAndEmit(absolutePath: String) {
        _state.emit(
            try {
                // Set before listing because subclasses read currentPath as each FileModel's
                // location; it stays changed even when the listing fails.
                currentPath = absolutePath
                listFiles(absolutePath)?.let {
                    BrowserState.Files(it)
                } ?: BrowserState.PathUnavailable

            } catch (t: Throwable) {
                LogcatLogger.logcat(this, Log::e, t.message ?: "Описание исключения отсутствует.")
                LogcatLogger.logcat(this, Log::e, t.stackTraceToString())
                BrowserState.PathUnavailable
            }
        )
    }

}
