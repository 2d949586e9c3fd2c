/*
 * Declares one method that injects dependencies into an InventoryDataUpdateDetailsFragment.
 */
package ru.altato.pricechecker.ui.data_update_details;

public interface InventoryDataUpdateDetailsFragment_GeneratedInjector {
  void injectInventoryDataUpdateDetailsFragment(
      InventoryDataUpdateDetailsFragment inventoryDataUpdateDetailsFragment);
}
