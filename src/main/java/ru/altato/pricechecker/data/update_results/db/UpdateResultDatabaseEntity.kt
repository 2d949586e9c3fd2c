/*
 * Room row for one update result, storing both outcomes in one table with a success flag. Because
 * id sits outside the constructor, it is left out of equals, hashCode and copy.
 */
package ru.altato.pricechecker.data.update_results.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = UpdateResultDatabaseEntity.TABLE_NAME)
data class UpdateResultDatabaseEntity(
    val finishTimestamp: Long,
    val errorText: String?,
    val success: Boolean,
    val duration: Long,
    val inventoryItemsLoaded: Int,
    val imagesLoaded: Int
) {
    /**
     * Zero means unassigned; with autoGenerate, Room generates a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    // Resets the id so that Room assigns a new one on insert
    fun withAutoincrementId(): UpdateResultDatabaseEntity {
        // Changes this instance in place and returns it, not a copy.
        id = 0
        return this
    }

    companion object {
        const val TABLE_NAME = "update_results"
    }
}
