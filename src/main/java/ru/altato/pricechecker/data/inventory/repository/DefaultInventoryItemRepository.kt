/*
 * Reads inventory items from the Room DAO and turns each row into the display model. In that model
 * the id becomes a string and the price becomes comma-decimal text with a rouble suffix. Lookups
 * run on the IO dispatcher, so callers may suspend from the main thread.
 */
package ru.altato.pricechecker.data.inventory.repository

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.altato.pricechecker.data.inventory.InventoryItem
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao
import ru.altato.pricechecker.data.inventory.db.InventoryItemDatabaseEntity

@Singleton
class DefaultInventoryItemRepository @Inject constructor(
    private val dao: InventoryItemDao
) : InventoryItemRepository {

    override suspend fun findInventoryItem(barcode: String): InventoryItem? {
        // A barcode with no row gives null from the DAO, and so null from this method.
        return withContext(Dispatchers.IO) {
            dao.findByBarcode(barcode)?.toInventoryItem()
        }
    }

    private fun InventoryItemDatabaseEntity.toInventoryItem(): InventoryItem {
        // A stored price of 12.5 becomes the text "12,5 руб.".
        return InventoryItem(
            id = this.id.toString(),
            barcode = this.barcode,
            title = this.title,
            description = this.description,
            price = "${this.price}".replace(".", ",").plus(" руб."),
            imageFilename = this.imageFilename
        )
    }

    private fun InventoryItem.toInventoryItemDatabaseEntity(): InventoryItemDatabaseEntity {
        return InventoryItemDatabaseEntity(
            barcode = this@toInventoryItemDatabaseEntity.barcode,
            title = this@toInventoryItemDatabaseEntity.title,
            description = this@toInventoryItemDatabaseEntity.description,
            price = this@toInventoryItemDatabaseEntity.price
                .replace("\\s".toRegex(), "")
                .replace(",", ".")
                .toDouble(),
            imageFilename = this@toInventoryItemDatabaseEntity.imageFilename,
            shouldUpdate = 0
        ).also {
            it.id = this@toInventoryItemDatabaseEntity.id.toInt()
        }
    }

}
