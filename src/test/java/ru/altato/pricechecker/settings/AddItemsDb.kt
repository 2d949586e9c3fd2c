package ru.altato.pricechecker.settings

import android.database.sqlite.SQLiteDatabase
import java.io.File
import ru.altato.pricechecker.data.inventory.db.InventoryItemDatabaseEntity

/** `add_items.db` as a refresh folder holds it: the schema Room derives from the inventory entity, user_version 1. */
object AddItemsDb {
    fun write(dir: File, vararg items: InventoryItemDatabaseEntity): File = File(dir, "add_items.db").also { file ->
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `items` (`barcode` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `price` REAL NOT NULL, `imageFilename` TEXT NOT NULL, `shouldUpdate` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
            db.execSQL("CREATE INDEX `index_items_barcode` ON `items` (`barcode`)")
            for (item in items) db.execSQL(
                "INSERT INTO items (barcode, title, description, price, imageFilename, shouldUpdate) VALUES (?, ?, ?, ?, ?, ?)",
                arrayOf(item.barcode, item.title, item.description, item.price, item.imageFilename, item.shouldUpdate)
            )
            db.version = 1
        }
    }
}
