/*
 * Declares suspend operations for saving an inventory update result and for reading the newest
 * result, the newest successful result, or the last twenty results.
 */
package ru.altato.pricechecker.data.update_results.repository

import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult

interface UpdateResultsRepository {
    /**
     * @return the latest (in time) InventoryDataUpdate record
     */
    suspend fun getResultForLatestUpdate(): InventoryDataUpdateResult?
    suspend fun getResultForLatestSuccessfulUpdate(): InventoryDataUpdateResult.SuccessfulUpdate?
    suspend fun getResultsForLast20Updates(): List<InventoryDataUpdateResult>
    suspend fun put(update: InventoryDataUpdateResult)
}
