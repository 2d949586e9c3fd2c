/*
 * Models how an inventory data update ended: a failure, which alone may carry error text, or a
 * success; both record finish time, duration, and counts of items and images loaded.
 */
package ru.altato.pricechecker.data.update_results

sealed interface InventoryDataUpdateResult {

    data class FailedUpdate(
        val finishTimestamp: Long,
        val errorText: String?,
        val duration: Long,
        val inventoryItemsLoaded: Int,
        val imagesLoaded: Int) : InventoryDataUpdateResult
    data class SuccessfulUpdate(val finishTimestamp: Long,
                                val duration: Long,
                                val inventoryItemsLoaded: Int,
                                val imagesLoaded: Int) : InventoryDataUpdateResult
}
