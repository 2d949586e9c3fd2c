/*
 * Declares the hook through which a JsonSettingsImportFragment receives its injected dependencies.
 */
package ru.altato.pricechecker.ui.settings.transfer.json;

public interface JsonSettingsImportFragment_GeneratedInjector {
  void injectJsonSettingsImportFragment(JsonSettingsImportFragment jsonSettingsImportFragment);
}
