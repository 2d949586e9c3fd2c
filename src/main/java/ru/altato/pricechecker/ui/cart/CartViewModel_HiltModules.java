/*
 * Registers CartViewModel with Dagger under its fully qualified class name. BindsModule puts it in
 * a string-keyed ViewModel map, and KeyModule adds the same name to a string set.
 */
package ru.altato.pricechecker.ui.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CartViewModel_HiltModules {
  private CartViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule contributes, or the map and set entries for this
     * view model will not line up.
     */
    @Binds
    @IntoMap
    @StringKey("ru.altato.pricechecker.ui.cart.CartViewModel")
    public abstract ViewModel binds(CartViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes one string to a multibound set, and identical strings from other modules merge
     * into one entry.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "ru.altato.pricechecker.ui.cart.CartViewModel";
    }
  }
}
