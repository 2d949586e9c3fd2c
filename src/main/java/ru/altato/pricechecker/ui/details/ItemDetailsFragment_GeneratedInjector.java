/*
 * Declares one method that injects dependencies into an ItemDetailsFragment.
 */
package ru.altato.pricechecker.ui.details;

public interface ItemDetailsFragment_GeneratedInjector {
  void injectItemDetailsFragment(ItemDetailsFragment itemDetailsFragment);
}
