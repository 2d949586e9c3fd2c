package ru.altato.pricechecker.data.inventory.repository

import ru.altato.pricechecker.data.inventory.InventoryItem

/**
 * The repository for [ru.altato.pricechecker.data.inventory.InventoryItem] entity.
 */
interface InventoryItemRepository {

    /**
     * Searches the [ru.altato.pricechecker.data.inventory.InventoryItem]
     * by the specified product barcode.
     * @param barcode a barcode of the wanted inventory item
     * @return the found inventory item or null if not found.
     */
    suspend fun findInventoryItem(barcode: String): InventoryItem?

}
