/*
 * Sets the InventoryDatabase field of a DatabaseDialogFragment. Each injectMembers call takes one
 * value from the stored provider and assigns it through the static injectDb. injectDb can also be
 * called alone with a database already in hand.
 */
package ru.altato.pricechecker.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.data.inventory.db.InventoryDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseDialogFragment_MembersInjector implements MembersInjector<DatabaseDialogFragment> {
  private final Provider<InventoryDatabase> dbProvider;

  public DatabaseDialogFragment_MembersInjector(Provider<InventoryDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<DatabaseDialogFragment> create(
      Provider<InventoryDatabase> dbProvider) {
    return new DatabaseDialogFragment_MembersInjector(dbProvider);
  }

  @Override
  public void injectMembers(DatabaseDialogFragment instance) {
    injectDb(instance, dbProvider.get());
  }

  public static void injectDb(DatabaseDialogFragment instance, InventoryDatabase db) {
    instance.db = db;
  }
}
