/*
 * Sets the qrAdapter field of a QrSettingsExportFragment that already exists. injectMembers takes
 * an adapter from the stored provider and passes it to the static setter, which assigns the field
 * directly.
 */
package ru.altato.pricechecker.ui.settings.transfer.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.toolbox.api.preferences.PreferencesQrAdapter;

public final class QrSettingsExportFragment_MembersInjector implements MembersInjector<QrSettingsExportFragment> {
  private final Provider<PreferencesQrAdapter> qrAdapterProvider;

  public QrSettingsExportFragment_MembersInjector(Provider<PreferencesQrAdapter> qrAdapterProvider) {
    this.qrAdapterProvider = qrAdapterProvider;
  }

  public static MembersInjector<QrSettingsExportFragment> create(
      Provider<PreferencesQrAdapter> qrAdapterProvider) {
    return new QrSettingsExportFragment_MembersInjector(qrAdapterProvider);
  }

  @Override
  public void injectMembers(QrSettingsExportFragment instance) {
    injectQrAdapter(instance, qrAdapterProvider.get());
  }

  public static void injectQrAdapter(QrSettingsExportFragment instance,
      PreferencesQrAdapter qrAdapter) {
    // Replaces any adapter already held, and the field must stay visible from this package.
    instance.qrAdapter = qrAdapter;
  }
}
