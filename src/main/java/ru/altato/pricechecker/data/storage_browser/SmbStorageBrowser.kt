/*
 * Browses a share obtained from SimpleSmbClient, starting at the given directory, with "/" as root
 * and the base class handling navigation.
 */
package ru.altato.pricechecker.data.storage_browser

import ru.altato.toolbox.api.smb.isDirectory
import ru.altato.toolbox.api.smb.SimpleSmbClient

class SmbStorageBrowser(
    private val share: SimpleSmbClient.SimpleShare,
    private val startingDirectory: String = "/",
) : SimplePathsStorageBrowser() {

    override val protocol: String = "SMB"

    override suspend fun initialize() {
        changeDirectoryAndEmit(startingDirectory)
    }

    /**
     * The declared result is never null, so a failed listing reaches PathUnavailable only through
     * an exception caught in changeDirectoryAndEmit.
     */
    override fun listFiles(absolutePath: String): List<FileModel> = share.listFiles(absolutePath)
        .map {
            FileModel(
                name = it.fileName,
                location = currentPath,
                isFolder = it.isDirectory(),
            )
        }

    override val root = "/"
}
