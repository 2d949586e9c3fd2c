/*
 * Hilt module for the inventory data layer. It binds the repository interface to its default
 * implementation and provides the Room database and its DAO as singletons. The DAO provider takes
 * the database from the database provider, so both share one database instance.
 */
package ru.altato.pricechecker.data.inventory

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import ru.altato.pricechecker.data.inventory.db.InventoryDatabase
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao
import ru.altato.pricechecker.data.inventory.repository.DefaultInventoryItemRepository
import ru.altato.pricechecker.data.inventory.repository.InventoryItemRepository

@Module
abstract class InventoryModule {
    @Binds
    abstract fun bindInventoryItemRepository(impl: DefaultInventoryItemRepository): InventoryItemRepository

    @Module
    companion object {
        @Provides
        @Singleton
        fun provideInventoryDatabase(@ApplicationContext context: Context): InventoryDatabase {
            // Opens the database under the fixed name held in the companion object.
            return InventoryDatabase.build(context)
        }

        @Provides
        @Singleton
        fun provideInventoryItemDao(db: InventoryDatabase): InventoryItemDao {
            return db.inventoryItemDao()
        }
    }
}
