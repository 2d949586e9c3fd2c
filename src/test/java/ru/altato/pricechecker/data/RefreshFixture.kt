/*
 * Prepares and checks the inputs of an inventory refresh in Robolectric tests. It writes a SQLite
 * file with the items table and its barcode index, and two small image files. It then reads the
 * result back through the app's Hilt singletons: the inventory DAO and the latest stored update
 * result. io runs Room calls on Dispatchers.IO, and await polls a condition while draining the
 * main looper.
 */
package ru.altato.pricechecker.data

import android.database.sqlite.SQLiteDatabase
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import ru.altato.pricechecker.singleton
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult
import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository

/** What the back office leaves for a refresh: add_items.db in the inventory's Room schema, and two images. */
object RefreshFixture {
    /**
     * Two barcodes with their titles, so assertRefreshed expects an item count of 2.
     */
    private val items = mapOf("4601234567890" to "Кефир 1%", "4609876543210" to "Батон нарезной")
    /**
     * Each is written as three bytes; only their existence in the cache is checked, and their
     * count, 2.
     */
    private val images = listOf("4601234567890.png", "4609876543210.jpg")

    fun writeDb(dir: File, name: String = "add_items.db") {
        dir.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(File(dir, name), null).use { db ->
            db.execSQL("CREATE TABLE `items` (`barcode` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `price` REAL NOT NULL, `imageFilename` TEXT NOT NULL, `shouldUpdate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            db.execSQL("CREATE INDEX `index_items_barcode` ON `items` (`barcode`)")
            items.forEach { (barcode, title) ->
                db.execSQL("INSERT INTO items (barcode, title, description, price, imageFilename, shouldUpdate) VALUES (?, ?, '', 99.9, ?, 0)", arrayOf(barcode, title, "$barcode.png"))
            }
            // Sets SQLite's user_version to 1.
            db.version = 1
        }
    }

    fun writeImages(dir: File) {
        dir.mkdirs()
        images.forEach { File(dir, it).writeBytes(byteArrayOf(1, 2, 3)) }
    }

    /** Room refuses the main thread, which is the test's thread under Robolectric. */
    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    fun latestResult() = io { singleton<UpdateResultsRepository>().getResultForLatestUpdate() }

    fun await(what: String, condition: () -> Boolean) {
        // 300 rounds with a 100 ms sleep each, so about 30 s plus looper time before giving up.
        repeat(300) {
            if (condition()) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The inventory holds the items, the image cache the images, and the stored success their counts. */
    fun assertRefreshed() {
        val dao = singleton<InventoryItemDao>()
        items.forEach { (barcode, title) -> assertEquals(title, io { dao.findByBarcode(barcode)?.title }) }
        val app = RuntimeEnvironment.getApplication()
        // externalCacheDir can be null, in which case cacheDir is checked instead.
        images.forEach { assertTrue(it, File(app.externalCacheDir ?: app.cacheDir, it).isFile) }
        // The cast throws, failing the test, when the latest result is not a success.
        val result = latestResult() as InventoryDataUpdateResult.SuccessfulUpdate
        // Both counts are compared as one pair, so a failure shows both; here the expected pair is
        // (2, 2).
        assertEquals(items.size to images.size, result.inventoryItemsLoaded to result.imagesLoaded)
    }
}
