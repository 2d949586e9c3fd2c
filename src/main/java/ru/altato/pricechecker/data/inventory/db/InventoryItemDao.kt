/*
 * Room DAO for the items table. It offers plain queries and single-row insert, update and delete,
 * plus an upsert keyed by barcode and built from those calls.
 */
package ru.altato.pricechecker.data.inventory.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

@Dao
interface InventoryItemDao {
    @Query("SELECT * FROM items")
    fun get(): List<InventoryItemDatabaseEntity>

    @Query("SELECT * FROM items WHERE id = :id")
    fun findById(id: Int): InventoryItemDatabaseEntity

    @Query("SELECT * FROM items WHERE barcode = :barcode")
    fun findByBarcode(barcode: String): InventoryItemDatabaseEntity?

    @Query("SELECT COUNT(id) FROM items")
    fun count(): Int

    @Delete
    fun deleteItem(entity: InventoryItemDatabaseEntity)

    @Insert
    fun insertItem(entity: InventoryItemDatabaseEntity)

    @Update
    fun updateItem(entity: InventoryItemDatabaseEntity)

    @Transaction
    fun upsertItem(entity: InventoryItemDatabaseEntity) {
        findByBarcode(entity.barcode)?.let {
            entity.id = it.id
            updateItem(entity)
        }
            ?: insertItem(entity.withAutoincrementId())
    }
}
