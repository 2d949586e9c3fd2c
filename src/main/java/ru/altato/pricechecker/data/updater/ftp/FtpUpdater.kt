/*
 * Runs an update over FTP inside one authenticated cursor session. It places a flag file in the
 * configured directory, downloads the newest database file whose name matches the prefix into
 * temp, and passes it to the inventory callback. It then downloads product images from the sibling
 * "image" directory. Once the flag is stored, every failure goes through cleanUpAndThrow, so the
 * flag is deleted before the exception leaves, and the success path deletes it through cleanUp. A
 * null result from withCursor is turned into FtpAuthenticationException.
 */
package ru.altato.pricechecker.data.updater.ftp

import android.content.Context
import android.util.Log

import java.io.ByteArrayInputStream
import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

import org.apache.commons.net.ftp.FTPFile

import ru.altato.pricechecker.LicenseChecker
import ru.altato.pricechecker.data.inventory.db.InventoryDatabase
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository
import ru.altato.pricechecker.data.updater.Updater
import ru.altato.pricechecker.data.updater.ftp.exception.FtpAuthenticationException
import ru.altato.pricechecker.data.updater.ftp.exception.FtpDatabaseFileNotFoundException
import ru.altato.pricechecker.data.updater.ftp.exception.FtpDirectoryNotFoundException
import ru.altato.pricechecker.data.updater.ftp.exception.FtpFetchFileException
import ru.altato.pricechecker.data.updater.ftp.exception.FtpImagesDirectoryNotFound
import ru.altato.pricechecker.data.updater.ftp.exception.FtpListFilesException
import ru.altato.pricechecker.data.updater.ftp.exception.FtpStoreFileException
import ru.altato.toolbox.api.ftp.FtpClient
import ru.altato.toolbox.api.ftp.extension
import ru.altato.toolbox.api.log.LogcatLogger.logcat
import ru.altato.toolbox.api.serial.SerialRepository

@Singleton
class FtpUpdater @Inject constructor(
    context: Context,
    licenseChecker: LicenseChecker,
    serialRepository: SerialRepository,
    db: InventoryDatabase,
    preferences: DataPreferences,
    updateResultsRepository: UpdateResultsRepository,
    inventoryItemsDao: InventoryItemDao,
    private val ftpClient: FtpClient
) : Updater(context, db, preferences, licenseChecker, serialRepository, updateResultsRepository, inventoryItemsDao) {

    override val method = DataPreferences.RefreshMethod.FTP

    override suspend fun performUpdate(
        dbFilename: String,
        updateInventoryItems: suspend (db: File) -> Int
    ): UpdateStats {
        return ftpClient.withCursor(
            host = preferences.ftpHost,
            port = preferences.ftpPort,
            username = preferences.ftpUsername,
            password = preferences.ftpPassword
        ) {
            // The trailing slash is removed so joined paths don't get a double slash:
            // "/shop/prices/" becomes "/shop/prices", and the flag path becomes
            // "/shop/prices/<flag>.flag".
            val ftpDirectory = preferences.ftpDirectory.removeSuffix("/")

            // The flag is stored before any other check, and its failure throws without cleanUp
            // because no flag was written. Each later failure must go through cleanUpAndThrow.
            storeFlagOrThrow(ftpDirectory)

            if (!exists(ftpDirectory)) {
                cleanUpAndThrow(
                    ftpDirectory,
                    FtpDirectoryNotFoundException(path = ftpDirectory)
                )
            }

            val files = listFiles(ftpDirectory)
                ?: cleanUpAndThrow(
                    ftpDirectory,
                    FtpListFilesException(directory = ftpDirectory)
                )

            // Names are ordered lexicographically. For dbFilename "prices.db" the prefix is
            // "prices", and of "prices_01.db", "prices_02.db" and "other.db" the file
            // "prices_02.db" is picked. In this ordering "prices_10.db" comes before
            // "prices_9.db".
            val dbFile = files.filter { file ->
                file.name.startsWith(dbFilename.removeSuffix(".db"))
            }
                .sortedBy { it.name }
                .lastOrNull() ?: cleanUpAndThrow(
                ftpDirectory,
                FtpDatabaseFileNotFoundException(prefix = dbFilename.removeSuffix(".db"))
            )

            val dbFilePath = "$ftpDirectory/${dbFile.name}"

            // A fetch or an inventory update that throws on its own leaves through cleanUpAndThrow
            // as well; storeImages catches the failures of each image itself.
            val fetched = try { fetchFile(dbFilePath, temp) } catch (e: Exception) { cleanUpAndThrow(ftpDirectory, e) }
            // A false result and a thrown exception both end in cleanUpAndThrow. Only the kind of
            // exception differs.
            if (!fetched) {
                cleanUpAndThrow(
                    ftpDirectory,
                    FtpFetchFileException(dbFilePath, temp)
                )
            }

            // The count returned by the callback becomes the first field of UpdateStats.
            val updatedItems = try { updateInventoryItems(File(temp)) } catch (e: Exception) { cleanUpAndThrow(ftpDirectory, e) }

            // Images are expected in the "image" directory next to the FTP directory
            val imagesRoot = File(ftpDirectory).parentFile?.resolve("image")?.path
                ?: cleanUpAndThrow(
                    ftpDirectory,
                    FtpImagesDirectoryNotFound()
                )

            // For "/shop/prices" the images root is "/shop/image". A single-segment relative
            // directory such as "prices" has no parent, so it already ended in
            // FtpImagesDirectoryNotFound above.
            if (!exists(imagesRoot)) {
                cleanUpAndThrow(
                    ftpDirectory,
                    FtpDirectoryNotFoundException(imagesRoot)
                )
            }

            val remotePhotos = listFiles(imagesRoot)
                ?: cleanUpAndThrow(
                    ftpDirectory,
                    FtpListFilesException(imagesRoot)
                )

            // Files that already exist locally are skipped, so later updates only download new
            // names. A failed fetch is logged as a warning and does not stop the loop. The value
            // storeImages returns becomes loadedImages.
            val loadedImages = storeImages(
                remotePhotos,
                nameTransform = { file -> file.name },
                extensionTransform = FTPFile::extension
            ) { location, file ->
                val localFile = "$location/${file.name}"
                val remoteFile = "$imagesRoot/${file.name}"
                if (File(localFile).exists()) {
                    logcat(Log::v, "Изображение товара уже загружено: $localFile")
                    return@storeImages
                }
                if (!fetchFile(remoteFile, localFile)) {
                    logcat(
                        Log::w,
                        "FTP: Не удалось загрузить изображение товара: $remoteFile -> $localFile"
                    )
                }
            }

            // Repeats the same image pass with the same list and root. Its result is not added to
            // the stats.
            loadMedia(remotePhotos, imagesRoot)

            // A failed flag deletion is only logged, so the stats are still returned.
            cleanUp(ftpDirectory)
            UpdateStats(updatedItems, loadedImages)
        } ?: throw FtpAuthenticationException(username = preferences.ftpUsername)
    }

    /**
     * Uses the same skip-if-present and log-on-failure rules as the inline pass in performUpdate.
     * It gets names through FTPFile::getName instead of a lambda.
     */
    private fun FtpClient.Cursor.loadMedia(remotePhotos: Array<FTPFile>, imagesRoot: String) {
        storeImages(remotePhotos, FTPFile::getName, FTPFile::extension) { localDir, file ->
            val localFile = "$localDir/${file.name}"
            val remoteFile = "$imagesRoot/${file.name}"
            if (File(localFile).exists()) {
                logcat(Log::v, "Изображение товара уже загружено: $localFile")
                return@storeImages
            }
            if (!fetchFile(remoteFile, localFile)) {
                logcat(
                    Log::w,
                    "FTP: Не удалось загрузить изображение товара: $remoteFile -> $localFile"
                )
            }
        }
    }

    // Uploads an empty flag file into the FTP directory
    private fun FtpClient.Cursor.storeFlagOrThrow(ftpDirectory: String) {
        // This path expression must match the one in cleanUp so both refer to the same remote
        // file.
        val flag = "$ftpDirectory/$flag.flag"
        val inputStream = ByteArrayInputStream(byteArrayOf())
        val stored = storeFile(flag, inputStream)
        // The stream is closed before the result is checked, so the throw below does not leave it
        // open.
        inputStream.close()
        if (!stored) throw FtpStoreFileException(filename = flag)
    }

    /**
     * The Nothing return type lets this call stand on the right of ?: and inside catch blocks.
     * That gives files, dbFile and imagesRoot non-null types.
     */
    private fun FtpClient.Cursor.cleanUpAndThrow(ftpDirectory: String, ex: Exception): Nothing {
        cleanUp(ftpDirectory)
        throw ex
    }

    /**
     * A false result from deleteFile is only logged, never thrown. This way cleanUpAndThrow still
     * rethrows the original exception.
     */
    private fun FtpClient.Cursor.cleanUp(ftpDirectory: String) {
        val flag = "$ftpDirectory/$flag.flag"
        val deleted = deleteFile(flag)
        if (!deleted) logcat(Log::e, "FTP: Не удалось удалить файл-флаг $flag")
    }
}
