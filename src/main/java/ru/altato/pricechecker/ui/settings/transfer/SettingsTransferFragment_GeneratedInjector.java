/*
 * Declares the hook through which a SettingsTransferFragment receives its injected dependencies.
 */
package ru.altato.pricechecker.ui.settings.transfer;

public interface SettingsTransferFragment_GeneratedInjector {
  void injectSettingsTransferFragment(SettingsTransferFragment settingsTransferFragment);
}
