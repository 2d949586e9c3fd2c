/*
 * Declares the hook through which a QrSettingsImportFragment receives its injected dependencies.
 */
package ru.altato.pricechecker.ui.settings.transfer.qr;

public interface QrSettingsImportFragment_GeneratedInjector {
  void injectQrSettingsImportFragment(QrSettingsImportFragment qrSettingsImportFragment);
}
