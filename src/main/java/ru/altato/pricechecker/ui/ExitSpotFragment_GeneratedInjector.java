/*
 * Declares one method that takes an ExitSpotFragment so its dependencies can be injected.
 */
package ru.altato.pricechecker.ui;

public interface ExitSpotFragment_GeneratedInjector {
  void injectExitSpotFragment(ExitSpotFragment exitSpotFragment);
}
