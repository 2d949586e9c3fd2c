/*
 * Declares the hook through which a JsonSettingsExportFragment receives its injected dependencies.
 */
package ru.altato.pricechecker.ui.settings.transfer.json;

public interface JsonSettingsExportFragment_GeneratedInjector {
  void injectJsonSettingsExportFragment(JsonSettingsExportFragment jsonSettingsExportFragment);
}
