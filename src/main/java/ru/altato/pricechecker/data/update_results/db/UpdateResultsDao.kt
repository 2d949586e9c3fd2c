/*
 * Room access to stored update results. It reads every row in ascending id order, finds one row by
 * id, inserts, updates, deletes, counts rows and fetches the newest rows.
 */
package ru.altato.pricechecker.data.update_results.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UpdateResultsDao {
    @Query("select * from " + UpdateResultDatabaseEntity.TABLE_NAME + " order by id asc")
    fun get(): List<UpdateResultDatabaseEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("select * from " + UpdateResultDatabaseEntity.TABLE_NAME + " where id =:id limit 1")
    fun findById(id: Int): UpdateResultDatabaseEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertItem(entity: UpdateResultDatabaseEntity)

    @Delete
    fun deleteItem(entity: UpdateResultDatabaseEntity)

    /**
     * Matches rows by primary key, so an entity whose id is not stored changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateItem(entity: UpdateResultDatabaseEntity)

    @Query("select count(*) from " + UpdateResultDatabaseEntity.TABLE_NAME)
    fun count(): Int

    /**
     * Gives newest first: with ids 1 to 12 and limit 5, it returns ids 12 down to 8. The table
     * name here is written out and must match TABLE_NAME.
     */
    @Query("select * from update_results order by id desc limit :limit")
    fun getLastN(limit: Int): List<UpdateResultDatabaseEntity>
}
