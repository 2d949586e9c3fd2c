/*
 * Refreshes inventory data from a directory on the device named by preferences.internalDirectory,
 * serving as the INTERNAL refresh method of the Updater base class. performUpdate first checks
 * that the directory exists. It then passes the database file to the caller-supplied
 * updateInventoryItems callback and copies images from the same directory through the inherited
 * storeImages. Finally it may delete the directory. The item and media counts come back as
 * Updater.UpdateStats, and images are copied before the purge so their source still exists.
 */
package ru.altato.pricechecker.data.updater.internal

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.coroutineScope
import ru.altato.pricechecker.LicenseChecker
import ru.altato.pricechecker.data.inventory.db.InventoryDatabase
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository
import ru.altato.pricechecker.data.updater.Updater
import ru.altato.toolbox.api.log.LogcatLogger
import ru.altato.toolbox.api.serial.SerialRepository

@Singleton
class InternalStorageUpdater @Inject constructor(
    context: Context,
    licenseChecker: LicenseChecker,
    serialRepository: SerialRepository,
    db: InventoryDatabase,
    preferences: DataPreferences,
    updateResultsRepository: UpdateResultsRepository,
    inventoryItemsDao: InventoryItemDao
) : Updater(context, db, preferences, licenseChecker, serialRepository, updateResultsRepository, inventoryItemsDao) {

    override val method: DataPreferences.RefreshMethod = DataPreferences.RefreshMethod.INTERNAL

    /**
     * Only a missing or non-directory path stops the update; a missing database file is just
     * logged and still passed to updateInventoryItems, whose return value becomes the item count.
     */
    override suspend fun performUpdate(
        dbFilename: String,
        updateInventoryItems: suspend (dbFile: File) -> Int
    ): Updater.UpdateStats = coroutineScope {
        val dbDirectory = preferences.internalDirectory
        val dbFile = File("$dbDirectory/$dbFilename")

        throwIfDirectoryDoesNotExist(dbDirectory)

        if (!dbFile.exists()) {
            LogcatLogger.logcat(this, Log::i, "Файл базы данных ${dbFile.canonicalPath} не существует.")
        }

        val itemsRefreshed = updateInventoryItems(dbFile)
        val mediaRefreshed = loadMedia(dbDirectory)
        cleanUp(directory = dbDirectory)

        Updater.UpdateStats(itemsRefreshed, mediaRefreshed)
    }

    /**
     * Hands every entry in the directory, not only images, to storeImages together with name and
     * extension getters and a copy action that reads each whole file into memory; listFiles
     * returns null when the path is not a readable directory, which yields a count of 0.
     */
    private fun loadMedia(directory: String): Int {
        val files = File(directory).listFiles()

        return if (files != null) {
            storeImages(
                files,
                File::getName,
                File::extension,
                { destLocation, file ->
                    // Copy the image file into the destination directory under its own name
                    FileInputStream(file).use { inStream ->
                        FileOutputStream(destLocation + "/" + file.name).use { outStream ->
                            outStream.write(inStream.readBytes())
                        }
                    }
                }
            )
        } else {
            LogcatLogger.logcat(this, Log::i, "Не удалось найти каталог с изображениями товаров: $directory")
            0
        }
    }

    private fun cleanUp(directory: String) {
        // The directory itself and everything in it are deleted only when this preference is on;
        // deleteRecursively returns false if any entry could not be removed, and that is logged
        // rather than thrown.
        if (preferences.purgeRemoteDirectoryAfterRefresh) {
            if (!purgeDirectory(directory)) {
                LogcatLogger.logcat(this, Log::e, "Не удалось очистить каталог $directory")
            }
        }
    }

    private fun purgeDirectory(directory: String): Boolean {
        return File(directory).deleteRecursively()
    }

    private fun throwIfDirectoryDoesNotExist(path: String) {
        val dbDirectory = File(path)

        // A path that exists but is a regular file also fails this check.
        if (!(dbDirectory.exists() && dbDirectory.isDirectory)) {
            throw RuntimeException("""
                Каталога данных нет во внутреннем хранилище:
                $path
                """.trimIndent()
            )
        }
    }
}
