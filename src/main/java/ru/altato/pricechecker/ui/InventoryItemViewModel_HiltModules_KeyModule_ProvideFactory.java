/*
 * Supplies the key string from InventoryItemViewModel_HiltModules.KeyModule to Dagger as a
 * Factory. create returns one shared, stateless instance, and both get and the static provide
 * delegate to KeyModule.provide.
 */
package ru.altato.pricechecker.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InventoryItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null key never reaches the set.
    return Preconditions.checkNotNullFromProvides(InventoryItemViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create() call, which makes INSTANCE a lazily built
   * singleton with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final InventoryItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InventoryItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
