/*
 * Saves and reads inventory update results through UpdateResultsDao, converting between the domain
 * result types and database rows. Each public method moves to Dispatchers.IO before calling the
 * DAO. The row's success flag alone decides which result subtype a read returns, so the two
 * private converters must stay in step.
 */
package ru.altato.pricechecker.data.update_results.repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult.FailedUpdate
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult.SuccessfulUpdate
import ru.altato.pricechecker.data.update_results.db.UpdateResultDatabaseEntity
import ru.altato.pricechecker.data.update_results.db.UpdateResultsDao

@Singleton
class DefaultUpdateResultsRepository @Inject constructor(
    private val updateResultsDao: UpdateResultsDao
): UpdateResultsRepository {
    override suspend fun getResultForLatestUpdate(): InventoryDataUpdateResult? {
        return withContext(Dispatchers.IO) {
            // singleOrNull yields null both when the DAO returns no row and when it returns more
            // than one.
            updateResultsDao.getLastN(1).singleOrNull()?.toInventoryUpdate()
        }
    }

    override suspend fun getResultForLatestSuccessfulUpdate(): InventoryDataUpdateResult.SuccessfulUpdate? {
        return withContext(Dispatchers.IO) {
            // Loads every row, sorts them by finishTimestamp in memory (newest first) and takes
            // the first row with success set. Returns null if no row succeeded.
            updateResultsDao.get().sortedByDescending { it.finishTimestamp }.firstOrNull { it.success }?.let {
                // The cast holds because a row with success set always converts to
                // SuccessfulUpdate.
                it.toInventoryUpdate()
            } as InventoryDataUpdateResult.SuccessfulUpdate?
        }
    }

    override suspend fun getResultsForLast20Updates(): List<InventoryDataUpdateResult> {
        return withContext(Dispatchers.IO) {
            updateResultsDao.getLastN(20).map { it.toInventoryUpdate() }
        }
    }

    override suspend fun put(update: InventoryDataUpdateResult) {
        withContext(Dispatchers.IO) {
            updateResultsDao.insertItem(update.toUpdateDatabaseEntity().withAutoincrementId())
        }
    }

    private fun UpdateResultDatabaseEntity.toInventoryUpdate(): InventoryDataUpdateResult {
        // errorText is read only for failed rows.
        return if (success) {
            SuccessfulUpdate(
                finishTimestamp,
                duration,
                inventoryItemsLoaded,
                imagesLoaded
            )
        } else {
            FailedUpdate(
                finishTimestamp,
                errorText,
                duration,
                inventoryItemsLoaded,
                imagesLoaded
            )
        }
    }

    /**
     * Successful results are stored with a null errorText and success true. Failed ones keep their
     * errorText with success false. The arguments are positional, so their order must match the
     * entity's constructor.
     */
    private fun InventoryDataUpdateResult.toUpdateDatabaseEntity(): UpdateResultDatabaseEntity =
        when(val update = this) {
            is SuccessfulUpdate -> UpdateResultDatabaseEntity(
                update.finishTimestamp,
                null,
                success = true,
                update.duration,
                update.inventoryItemsLoaded,
                update.imagesLoaded
            )
            is FailedUpdate -> UpdateResultDatabaseEntity(
                update.finishTimestamp,
                update.errorText,
                success = false,
                update.duration,
                update.inventoryItemsLoaded,
                update.imagesLoaded
            )
        }
}
