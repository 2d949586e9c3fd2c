package ru.altato.pricechecker.data.inventory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altato.pricechecker.data.inventory.db.InventoryDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InventoryModule_Companion_ProvideInventoryDatabaseFactory implements Factory<InventoryDatabase> {
  private final Provider<Context> contextProvider;

  public InventoryModule_Companion_ProvideInventoryDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InventoryDatabase get() {
    // Each call asks the module again; the single shared database comes from the component's
    // scoped provider, not from this factory.
    return provideInventoryDatabase(contextProvider.get());
  }

  public static InventoryModule_Companion_ProvideInventoryDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new InventoryModule_Companion_ProvideInventoryDatabaseFactory(contextProvider);
  }

  // A null from the module method fails here instead of reaching the updaters and screens.
  public static InventoryDatabase provideInventoryDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(InventoryModule.Companion.provideInventoryDatabase(context));
  }
}
