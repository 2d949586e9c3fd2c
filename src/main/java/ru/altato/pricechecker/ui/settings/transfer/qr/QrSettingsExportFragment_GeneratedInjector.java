/*
 * Declares the hook through which a QrSettingsExportFragment receives its injected dependencies.
 */
package ru.altato.pricechecker.ui.settings.transfer.qr;

public interface QrSettingsExportFragment_GeneratedInjector {
  void injectQrSettingsExportFragment(QrSettingsExportFragment qrSettingsExportFragment);
}
