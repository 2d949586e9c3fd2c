/*
 * Declares the one method a component implements to fill the injectable fields of an existing
 * PriceCheckerApplication.
 */
package ru.altato.pricechecker.init;

public interface PriceCheckerApplication_GeneratedInjector {
  void injectPriceCheckerApplication(PriceCheckerApplication priceCheckerApplication);
}
