/*
 * Refreshes inventory data and product images from an SMB share. performUpdate opens the share
 * with connection settings read from preferences and writes a flag file into the price directory.
 * It then downloads the newest matching database file to temp and passes it to the caller's
 * callback, then fetches images from a sibling "image" directory through storeImages. The flag
 * file is deleted whether these steps succeed or throw. The returned counts come from the callback
 * and from storeImages.
 */
package ru.altato.pricechecker.data.updater.smb

import android.content.Context
import android.util.Log

import com.hierynomus.msfscc.fileinformation.FileIdBothDirectoryInformation

import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream

import javax.inject.Inject
import javax.inject.Singleton

import ru.altato.pricechecker.LicenseChecker
import ru.altato.pricechecker.data.inventory.db.InventoryDatabase
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository
import ru.altato.pricechecker.data.updater.Updater
import ru.altato.pricechecker.data.updater.smb.exception.SmbDatabaseFileNotFoundException
import ru.altato.pricechecker.data.updater.smb.exception.SmbImagesDirectoryNotFound
import ru.altato.toolbox.api.log.LogcatLogger
import ru.altato.toolbox.api.serial.SerialRepository
import ru.altato.toolbox.api.smb.SimpleSmbClient
import ru.altato.toolbox.api.smb.extension

@Singleton
class SmbUpdater @Inject constructor(
    context: Context,
    licenseChecker: LicenseChecker,
    serialRepository: SerialRepository,
    db: InventoryDatabase,
    preferences: DataPreferences,
    updateResultsRepository: UpdateResultsRepository,
    inventoryItemsDao: InventoryItemDao,
    private val smbClient: SimpleSmbClient,
) : Updater(
    context = context,
    db = db,
    preferences = preferences,
    licenseChecker = licenseChecker,
    serialRepository = serialRepository,
    updateResultsRepository = updateResultsRepository,
    inventoryItemsDao = inventoryItemsDao,
) {
    override val method = DataPreferences.RefreshMethod.SMB

    override suspend fun performUpdate(
        dbFilename: String,
        updateInventoryItems: suspend (downloadedDb: File) -> Int
    ): UpdateStats {
        val smbHost = preferences.smbHost
        val smbPort = preferences.smbPort
        val smbUsername = preferences.smbUsername
        val smbPassword = preferences.smbPassword
        val smbDomain = preferences.smbDomain
        val smbShare = preferences.smbShare

        var updatedItems: Int? = null
        var loadedImages: Int? = null

        smbClient.withSimpleShare(
            host = smbHost,
            port = smbPort,
            username = smbUsername,
            password = smbPassword,
            domain = smbDomain,
            shareName = smbShare
        ) { share ->
            val priceFilesDirectory = preferences.smbDirectory.removeSuffix("/")

            storeFlag(share, priceFilesDirectory)

            try {
                val allFiles = share.listFiles(priceFilesDirectory)
                // Picks the entry with the greatest name by plain string order whose name starts
                // with dbFilename minus ".db". For "prices.db", entries "prices_1.db" and
                // "prices_2.db" give "prices_2.db". Because the order is by string, "prices_10.db"
                // sorts before "prices_9.db".
                val dbBackup = allFiles
                    .filter { entry -> entry.fileName.startsWith(dbFilename.removeSuffix(".db")) }
                    .sortedBy { it.fileName }
                    .lastOrNull() ?: throw SmbDatabaseFileNotFoundException(prefix = dbFilename.removeSuffix(".db"))

                val remoteFilePath = "$priceFilesDirectory/${dbBackup.fileName}"

                FileOutputStream(temp).use { output ->
                    share.fetchFile(remoteFilePath, output)
                }

                // The callback's return value becomes the updated-items count in the result.
                updatedItems = updateInventoryItems(File(temp))

                // The image folder sits beside the price folder: "data/prices" resolves to
                // "data/image". A one-segment directory such as "prices" has no parent, so this
                // throws.
                val imagesPathSmb = File(priceFilesDirectory).parentFile?.resolve("image")?.path
                    ?: throw SmbImagesDirectoryNotFound()

                val images = share.listFiles(imagesPathSmb)

                loadedImages = loadMedia(share, images, imagesPathSmb)
            } catch (e: Exception) {
                // The flag is removed before the original error is rethrown. If cleanUp throws,
                // its exception replaces this one.
                cleanUp(share, priceFilesDirectory)
                throw e
            }

            cleanUp(share, priceFilesDirectory)
        }

        // Both counts are assigned only when the share block finishes without throwing, and the
        // non-null assertions rely on that.
        return UpdateStats(updatedItems!!, loadedImages!!)
    }

    /**
     * The callback downloads one image, and storeImages produces the returned count. A failed
     * download is logged and not rethrown, so the remaining images are still processed.
     */
    private fun loadMedia(
        share: SimpleSmbClient.SimpleShare,
        files: List<FileIdBothDirectoryInformation>,
        directory: String,
    ): Int = storeImages(files.toTypedArray(), { it.fileName }, { it.extension }) { destinationLocation, srcFile ->
        val downloadedImage = "$destinationLocation/${srcFile.fileName}"
        val srcImagePath = "$directory/${srcFile.fileName}"

        // An image that already exists locally is skipped rather than downloaded again.
        if (File(downloadedImage).exists()) {
            LogcatLogger.logcat(share, Log::v, "Изображение товара уже загружено: $downloadedImage")
        } else {
            try {
                FileOutputStream(File(downloadedImage)).use { stream ->
                    share.fetchFile(
                        source = srcImagePath,
                        dest = stream
                    )
                }
            } catch (e: Exception) {
                // A partial file would count as loaded on the next run.
                File(downloadedImage).delete()
                LogcatLogger.logcat(
                    share,
                    Log::w,
                    "SMB: Не удалось загрузить изображение товара: $srcImagePath -> $downloadedImage"
                )
            }
        }
    }

    private fun storeFlag(share: SimpleSmbClient.SimpleShare, directory: String) {
        // storeFlag and cleanUp build this name the same way, so the file created is the one
        // deleted.
        val flagFileName = "$directory/$flag.flag"

        // An empty byte array makes the flag a zero-length file.
        ByteArrayInputStream(ByteArray(0)).use { stream ->
            share.storeFile(flagFileName, stream)
        }
    }

    private fun cleanUp(share: SimpleSmbClient.SimpleShare, directory: String) {
        val flagFileName = "$directory/$flag.flag"

        try {
            share.deleteFile(flagFileName)
        } catch (e: Exception) {
            LogcatLogger.logcat(share, Log::e, "SMB: Не удалось удалить файл-флаг $flagFileName")
            // The error is rethrown after logging, so a failed delete makes the whole update fail.
            throw e
        }
    }
}
