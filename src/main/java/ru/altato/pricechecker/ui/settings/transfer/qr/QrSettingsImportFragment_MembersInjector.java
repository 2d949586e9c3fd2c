/*
 * Sets the qrAdapter field of a QrSettingsImportFragment that already exists. injectMembers takes
 * an adapter from the stored provider and passes it to the static setter, which assigns the field
 * directly.
 */
package ru.altato.pricechecker.ui.settings.transfer.qr;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.toolbox.api.preferences.PreferencesQrAdapter;

public final class QrSettingsImportFragment_MembersInjector implements MembersInjector<QrSettingsImportFragment> {
  private final Provider<PreferencesQrAdapter> qrAdapterProvider;

  public QrSettingsImportFragment_MembersInjector(Provider<PreferencesQrAdapter> qrAdapterProvider) {
    this.qrAdapterProvider = qrAdapterProvider;
  }

  public static MembersInjector<QrSettingsImportFragment> create(
      Provider<PreferencesQrAdapter> qrAdapterProvider) {
    return new QrSettingsImportFragment_MembersInjector(qrAdapterProvider);
  }

  @Override
  public void injectMembers(QrSettingsImportFragment instance) {
    injectQrAdapter(instance, qrAdapterProvider.get());
  }

  public static void injectQrAdapter(QrSettingsImportFragment instance,
      PreferencesQrAdapter qrAdapter) {
    // Replaces any adapter already held, and the field must stay visible from this package.
    instance.qrAdapter = qrAdapter;
  }
}
