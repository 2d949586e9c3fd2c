/*
 * Builds DefaultInventoryItemRepository objects for Dagger. get() takes an InventoryItemDao from
 * the stored provider and passes it to newInstance, which calls the constructor directly. The
 * factory holds no instance, so each get() call yields a new repository.
 */
package ru.altato.pricechecker.data.inventory.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altato.pricechecker.data.inventory.db.InventoryItemDao;

public final class DefaultInventoryItemRepository_Factory implements Factory<DefaultInventoryItemRepository> {
  private final Provider<InventoryItemDao> daoProvider;

  public DefaultInventoryItemRepository_Factory(Provider<InventoryItemDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public DefaultInventoryItemRepository get() {
    // The DAO is fetched only when get() runs, not when the factory is built.
    return newInstance(daoProvider.get());
  }

  public static DefaultInventoryItemRepository_Factory create(
      Provider<InventoryItemDao> daoProvider) {
    return new DefaultInventoryItemRepository_Factory(daoProvider);
  }

  public static DefaultInventoryItemRepository newInstance(InventoryItemDao dao) {
    return new DefaultInventoryItemRepository(dao);
  }
}
