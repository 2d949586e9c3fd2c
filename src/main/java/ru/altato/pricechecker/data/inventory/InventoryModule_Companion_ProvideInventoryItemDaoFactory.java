/*
 * Supplies InventoryItemDao to the dependency graph. get pulls an InventoryDatabase from its
 * provider and passes it to the static provideInventoryItemDao, which asks InventoryModule's
 * companion for the DAO. Nothing is cached here.
 */
package ru.altato.pricechecker.data.inventory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altato.pricechecker.data.inventory.db.InventoryDatabase;
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InventoryModule_Companion_ProvideInventoryItemDaoFactory implements Factory<InventoryItemDao> {
  private final Provider<InventoryDatabase> dbProvider;

  public InventoryModule_Companion_ProvideInventoryItemDaoFactory(
      Provider<InventoryDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public InventoryItemDao get() {
    // The database is read from its provider on every call, and a DAO is asked of it each time.
    return provideInventoryItemDao(dbProvider.get());
  }

  public static InventoryModule_Companion_ProvideInventoryItemDaoFactory create(
      Provider<InventoryDatabase> dbProvider) {
    return new InventoryModule_Companion_ProvideInventoryItemDaoFactory(dbProvider);
  }

  // checkNotNullFromProvides throws if the module method returns null, so a missing DAO fails at
  // injection and not later at a query. Code that already holds a database can call this static
  // method without a factory instance.
  public static InventoryItemDao provideInventoryItemDao(InventoryDatabase db) {
    return Preconditions.checkNotNullFromProvides(InventoryModule.Companion.provideInventoryItemDao(db));
  }
}
