/*
 * Provides a base for browsing a storage by path. Subclasses do the navigation and publish results
 * through a shared state flow. That flow starts as Created and later holds a file list or an
 * unavailable state. Outside callers can only read it.
 */
package ru.altato.pricechecker.data.storage_browser

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class StorageBrowser {
    protected val _state: MutableStateFlow<BrowserState> = MutableStateFlow(BrowserState.Created)
    val state: StateFlow<BrowserState> = _state

    abstract suspend fun initialize()

    abstract suspend fun browseTo(folderName: String)

    abstract suspend fun browseTo(folderFile: FileModel)

    abstract suspend fun toRoot()

    abstract suspend fun browseUp()

    open var currentPath = "/"

    open val atRoot
        get() = currentPath == "/"

    abstract val protocol: String

    data class FileModel(
        val name: String,
        val location: String,
        val isFolder: Boolean,
    ) {
        /**
         * Location and name are joined with nothing in between, so location "/docs/" and name
         * "a.txt" give "/docs/a.txt".
         */
        val path = "$location$name"
        val extension = if (isFolder) {
            ""
        } else {
            // Takes the text after the last dot, so "a.tar.gz" gives "gz". With no dot, the whole
            // name comes back, and the check below turns that into "".
            val ext = name.substringAfterLast('.')
            if (ext == name) {
                "" // Не нашлось точки в имени файла
            } else ext
        }
    }

    sealed interface BrowserState {
        object Created : BrowserState
        object PathUnavailable : BrowserState
        object StorageUnavailable : BrowserState
        data class Files(val files: List<FileModel>) : BrowserState
    }
}
