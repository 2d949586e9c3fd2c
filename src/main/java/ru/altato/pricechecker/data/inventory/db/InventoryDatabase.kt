/*
 * Room database of inventory items that can also import items from an external SQLite file. An
 * import opens that file as a second, temporary Room database and copies its rows into this one. A
 * replace import clears this database first, while a merge import matches rows by barcode. The
 * temporary copy is then emptied, closed and deleted. Both imports run on the IO dispatcher and
 * report failure through Result instead of throwing.
 */
package ru.altato.pricechecker.data.inventory.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Database(entities = [InventoryItemDatabaseEntity::class], version = 1)
@Singleton
abstract class InventoryDatabase : RoomDatabase() {
    abstract fun inventoryItemDao(): InventoryItemDao

    /**
     * Any exception from opening the file, copying rows or cleaning up is caught by runCatching
     * and returned as a failed Result.
     */
    suspend fun replaceWithDatabaseFromFile(file: File, context: Context): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                withTemporaryDatabase(context, file) { replaceData(this, this@InventoryDatabase) }
            }
        }

    suspend fun mergeWithDatabaseFromFile(file: File, context: Context): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching {
                withTemporaryDatabase(context, file) { mergeData(this, this@InventoryDatabase) }
            }
        }

    fun isEmpty(): Boolean {
        // Runs a synchronous count query on the calling thread.
        return inventoryItemDao().count() <= 0
    }

    fun clearCache(context: Context) {
        clearAllTables()
        // externalCacheDir is null when external storage is unavailable, and then only the tables
        // are cleared.
        context.externalCacheDir?.deleteRecursively()
    }

    companion object {
        const val name = "Inventory"
        const val temporaryName = "Temp"

        fun build(context: Context): InventoryDatabase {
            // On a schema version mismatch, tables are dropped and recreated instead of the open
            // failing.
            return Room.databaseBuilder(
                context,
                InventoryDatabase::class.java,
                name
            ).fallbackToDestructiveMigration().build()
        }

        private fun withTemporaryDatabase(
            context: Context,
            file: File,
            block: InventoryDatabase.() -> Unit,
        ) {
            val other = buildTemporary(context, file)
            try {
                block(other)
                // Reached only when the block finishes without throwing; close and file deletion
                // in finally run either way.
                other.clearAllTables()
            } finally {
                other.close()
                // createFromFile copies only when no Temp database exists yet, so a leftover file
                // would hide the next import, a failed one included.
                context.getDatabasePath(temporaryName).absoluteFile.delete()
            }
        }

        private fun buildTemporary(
            context: Context,
            file: File,
        ): InventoryDatabase {
            return Room.databaseBuilder(
                context,
                InventoryDatabase::class.java,
                temporaryName
            ).fallbackToDestructiveMigration().createFromFile(file).build()
        }

        private fun replaceDataFast(dbSource: InventoryDatabase, dbSink: InventoryDatabase) {
            val path = dbSource.openHelper.readableDatabase.path
            dbSink.openHelper.writableDatabase.execSQL(
                """
                ATTACH DATABASE $path AS source;
                REPLACE INTO main.items
                SELECT * FROM source.items;
                DETACH source;
            """.trimIndent()
            )
        }
//  TODO replace with fast method
        private fun replaceData(dbSource: InventoryDatabase, dbSink: InventoryDatabase) {
            // Clearing first means rows absent from the file are gone afterwards, so this database
            // ends up holding only the file's rows.
            dbSink.clearAllTables()
            val daoSource = dbSource.inventoryItemDao()
            val daoSink = dbSink.inventoryItemDao()
            daoSource.get().forEach(daoSink::insertItem)
        }

        private fun mergeData(dbSource: InventoryDatabase, dbSink: InventoryDatabase) {
            val daoSource = dbSource.inventoryItemDao()
            val daoSink = dbSink.inventoryItemDao()
            // Rows whose barcode does not appear in the file are kept, and rows with a matching
            // barcode are overwritten.
            daoSource.get().forEach(daoSink::upsertItem)
        }
    }
}
