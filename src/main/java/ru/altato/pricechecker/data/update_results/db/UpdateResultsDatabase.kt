/*
 * Room database holding the update results table and handing out its DAO. On a version change with
 * no migration, fallbackToDestructiveMigration drops and recreates the tables, so stored results
 * are lost.
 */
package ru.altato.pricechecker.data.update_results.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import javax.inject.Singleton

@Singleton
@Database(entities = [UpdateResultDatabaseEntity::class], version = 3)
abstract class UpdateResultsDatabase : RoomDatabase() {

    abstract fun updateResultsDao(): UpdateResultsDao

    companion object {

        const val DB_NAME = "update_results"

        fun build(context: Context): UpdateResultsDatabase {
            return Room.databaseBuilder(
                context,
                UpdateResultsDatabase::class.java,
                DB_NAME
            ).fallbackToDestructiveMigration().build()
        }
    }
}
