package ru.altato.pricechecker.data.inventory.db

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlin.random.Random

/**
 * The database entity of the [ru.altato.pricechecker.data.inventory.InventoryItem].
 */
@Entity(tableName = "items", indices = [Index(value = ["barcode"])])
data class InventoryItemDatabaseEntity(
    val barcode: String,
    val title: String,
    val description: String,
    val price: Double,
    val imageFilename: String,
    val shouldUpdate: Int
) {

    /**
     * The unique autoincrement identifier of this database entity.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    /**
     * Resets the id of this database entity to `0`, so that the database assigns a new one.
     * @return this database entity
     */
    fun withAutoincrementId(): InventoryItemDatabaseEntity {
        id = 0
        return this
    }

    companion object {

        /**
         * Letters only, 52 in all; random titles and descriptions are drawn from this list.
         */
        private val chars = ('A'..'Z') + ('a'..'z')

        /**
         * Titles get 5 to 9 letters and descriptions 20 to 99, since nextInt excludes its upper
         * bound.
         */
        fun generateRandom(): InventoryItemDatabaseEntity {
            // Always six digits, from 100001 to 999999.
            val randomBarcode = Random.nextInt(100001, 1000000).toString()
            val randomTitle = buildString {
                repeat(Random.nextInt(5, 10)) {
                    append(chars.random())
                }
            }
            val randomDescription = buildString {
                repeat(Random.nextInt(20, 100)) {
                    append(chars.random())
                }
            }
            // The fraction is not zero-padded: integers 42 and 7 give "42.7", so the price becomes
            // 42.7, not 42.07.
            val randomPrice = buildString {
                append("${Random.nextInt(0, 10000)}")
                append(".")
                append("${Random.nextInt (0, 100)}")
            }

            return InventoryItemDatabaseEntity(
                barcode = randomBarcode,
                title = randomTitle,
                description = randomDescription,
                price = randomPrice.toDouble(),
                imageFilename = "",
                shouldUpdate = 0
            )
        }

    }
}
