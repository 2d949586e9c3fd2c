/*
 * Declares one method that takes a CartFragment so its dependencies can be injected.
 */
package ru.altato.pricechecker.ui.cart;

public interface CartFragment_GeneratedInjector {
  void injectCartFragment(CartFragment cartFragment);
}
