/*
 * Declares one method that injects dependencies into an ItemNotFoundFragment.
 */
package ru.altato.pricechecker.ui.notfound;

public interface ItemNotFoundFragment_GeneratedInjector {
  void injectItemNotFoundFragment(ItemNotFoundFragment itemNotFoundFragment);
}
