/*
 * Registers InventoryItemViewModel with Dagger under its fully qualified class name. BindsModule
 * adds it to a string-keyed map of ViewModel bindings, and KeyModule adds the same name to a set
 * of strings.
 */
package ru.altato.pricechecker.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InventoryItemViewModel_HiltModules {
  private InventoryItemViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match, character for character, the string KeyModule adds to the set, or
     * the two entries will not line up.
     */
    @Binds
    @IntoMap
    @StringKey("ru.altato.pricechecker.ui.InventoryItemViewModel")
    public abstract ViewModel binds(InventoryItemViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one string to a multibound set, so duplicates across modules collapse into a
     * single entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ru.altato.pricechecker.ui.InventoryItemViewModel";
    }
  }
}
