package ru.altato.pricechecker.data.updater

import android.content.Context
import android.util.Log
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import ru.altato.pricechecker.LicenseChecker
import ru.altato.pricechecker.data.MediaExtensions
import ru.altato.pricechecker.data.inventory.db.InventoryDatabase
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.preferences.DataPreferences.RefreshMethod
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult
import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository
import ru.altato.pricechecker.data.updater.ftp.FtpUpdater
import ru.altato.pricechecker.data.updater.internal.InternalStorageUpdater
import ru.altato.pricechecker.data.updater.smb.SmbUpdater
import ru.altato.toolbox.api.log.LogcatLogger.logcat
import ru.altato.toolbox.api.serial.SerialRepository

/**
 * Класс для обновления данных во внутренней базе данных и кэше изображений.
 */
abstract class Updater(
    protected val context: Context,
    protected val db: InventoryDatabase,
    protected val preferences: DataPreferences,
    private val licenseChecker: LicenseChecker,
    private val serialRepository: SerialRepository,
    private val updateResultsRepository: UpdateResultsRepository,
    private val inventoryItemsDao: InventoryItemDao,
) {

    companion object {
        /** Название файла базы данных для полной загрузки данных. */
        protected const val resetDatabaseFilename = "add_items.db"

        /** Название файла базы данных для обновления позиций с продуктами. */
        protected const val updateDatabaseFilename = "update_items.db"

        object GlobalUpdateContext {
            var updateJob: Job? = null
            /**
             * Reports false when no job was ever registered or the last one has completed or been
             * cancelled.
             */
            fun isActive(): Boolean = updateJob?.isActive ?: false
        }
    }

    /** Путь к файлу для временного хранения загруженных данных. */
    protected val temp: String = context.cacheDir.canonicalPath + "/data.tmp"

    /** Путь к кэшу изображений. */
    protected val imageCache: String =
        context.externalCacheDir?.canonicalPath ?: context.cacheDir.canonicalPath

    /** Флаг с номером устройства и лицензией. */
    protected val flag: String by lazy {
        // Lazy, so the license is read on first use and kept for the life of this Updater. A
        // serial "123" with an active license gives "123-licensed".
        val licenseState = if (licenseChecker.license.active) "licensed" else "unlicensed"
        "${serialRepository.serial.number}-$licenseState"
    }

    abstract val method: RefreshMethod

    /**
     * Выполняет полную загрузку данных.
     *
     * Все данные из существующей базы данных будут заменены на данные из загруженной базы.
     *
     * @see performUpdate
     */
    suspend fun loadData(): Unit = withContext(Dispatchers.IO) {
        logcat(Log::i, "-------------------------------\n Начало полной загрузки данных \n-------------------------------")

        logcat(Log::i, "Способ загрузки данных: $method")

        // Если обновление данных выполняется, то прерываем обновление данных
        GlobalUpdateContext.updateJob?.takeIf { job -> job.isActive }?.let {
            logcat(Log::i, "В процессе обновления данных запущена полная загрузка. Обновление данных будет прервано")
            // The job is shared by every Updater through the companion object, so a full load
            // started by any refresh method cancels a run still active from any method.
            GlobalUpdateContext.updateJob?.cancel()
        }
        // This registers the withContext job of this call, so a later loadData can cancel it and
        // isActive reports on it.
        GlobalUpdateContext.updateJob = coroutineContext.job

        // The duration covers the whole run, from before the directory is created to the finished
        // update.
        val startTimeMillis = System.currentTimeMillis()
        //  Загружаем данные
        val result = try {
            // The image cache directory has to exist before images are written into it. An
            // existing directory is left as it is.
            File(imageCache).mkdirs()

            val updateStats = performUpdate(resetDatabaseFilename) {
                // getOrThrow turns a failed Result into an exception handled by the catch below.
                db.replaceWithDatabaseFromFile(it, this@Updater.context).getOrThrow()
                // The total row count after the replacement is reported as the updated item count.
                inventoryItemsDao.count()
            }

            val finishTimeMillis = System.currentTimeMillis()
            InventoryDataUpdateResult.SuccessfulUpdate(
                finishTimeMillis,
                finishTimeMillis - startTimeMillis,
                updateStats.updatedItems,
                updateStats.loadedImages,
            )
        } catch (e: Exception) {
            val finishTimeMillis = System.currentTimeMillis()
            val message = "$e (${e.message})"
            // The count is taken after the failed attempt, so it shows what the database holds
            // now. If it throws, that error replaces the original and nothing is stored.
            val totalItems = inventoryItemsDao.count()
            val failedUpdate = InventoryDataUpdateResult.FailedUpdate(
                finishTimeMillis,
                message,
                finishTimeMillis - startTimeMillis,
                totalItems,
                0,
            )
            updateResultsRepository.put(failedUpdate)
            // The failure is recorded first, then rethrown so the caller still sees it.
            throw e
        }

        // If the retry succeeds, the first error is still rethrown; if the retry throws, its error
        // propagates instead.
        try {
            updateResultsRepository.put(result)
        } catch (e: Exception) {
            // Повторная попытка сохранить результат перед пробросом ошибки
            updateResultsRepository.put(result)
            throw e
        }
    }

    /**
     * Обновляет данные, выполняя полную загрузку.
     *
     * @see loadData
     */
    suspend fun updateData() = withContext(Dispatchers.IO) {
        loadData()
    }

    /**
     * Выполняет обновление данных.
     *
     * @param dbFilename название файла базы данных для загрузки
     * @param updateInventoryItems функция, обновляющая позиции из загруженного файла и возвращающая их количество
     */
    protected abstract suspend fun performUpdate(
        dbFilename: String,
        updateInventoryItems: suspend (File) -> Int,
    ): UpdateStats

    /**
     * Записывает все изображения из [files] во внутреннюю память.
     *
     * @param files файлы с изображениями и другими файлами
     * @param nameTransform функция преобразования файлов в имена
     * @param extensionTransform функция преобразования файлов в расширения
     * @param write функция для записи изображения во внутреннее хранилище
     * @return количество загруженных изображений
     */
    protected fun <T> storeImages(
        files: Array<T>,
        nameTransform: (T) -> String,
        extensionTransform: (T) -> String,
        write: (String, T) -> Unit,
    ): Int {
        // Загрузка изображений
        var loadedImages = 0
        // A failed write is logged and skipped, so one bad image does not stop the rest. With 3
        // images where one fails, the result is 2.
        files.forEach { file ->
            if (extensionTransform(file) in MediaExtensions.images) {
                // Файл является изображением
                try {
                    // Загружаем изображение в кэш
                    write(imageCache, file)
                    loadedImages++
                } catch (e: Exception) {
                    logcat(Log::e, "Ошибка загрузки изображения ($file): ${e.message ?: e}")
                }
            } else {
                // Файл не является изображением
                logcat(Log::v, "Файл не является изображением: ${nameTransform(file)}")
            }
        }
        logcat(Log::i, "Загружено изображений: $loadedImages")

        return loadedImages
    }

    data class UpdateStats(
        val updatedItems: Int,
        val loadedImages: Int,
    )

    /**
     * Вспомогательный класс, предоставляющий нужный способ загрузки данных согласно настройкам пользователя.
     */
    @Singleton
    class UpdaterChooser @Inject constructor(
        private val preferences: DataPreferences,
        private val internalStorageUpdater: InternalStorageUpdater,
        private val ftpUpdater: FtpUpdater,
        private val smbUpdater: SmbUpdater,
    ) {
        /**
         * Возвращает [Updater] для текущих настроек [preferences].
         */
        fun chooseUpdater(): Updater =
            when (preferences.refreshMethod) {
                // The when is exhaustive over RefreshMethod, so a new method needs a branch here.
                RefreshMethod.INTERNAL -> internalStorageUpdater
                RefreshMethod.FTP -> ftpUpdater
                RefreshMethod.SMB -> smbUpdater
            }
    }
}
