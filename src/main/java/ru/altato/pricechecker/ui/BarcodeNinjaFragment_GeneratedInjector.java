/*
 * Declares one method that takes a BarcodeNinjaFragment so its dependencies can be injected.
 */
package ru.altato.pricechecker.ui;

public interface BarcodeNinjaFragment_GeneratedInjector {
  void injectBarcodeNinjaFragment(BarcodeNinjaFragment barcodeNinjaFragment);
}
