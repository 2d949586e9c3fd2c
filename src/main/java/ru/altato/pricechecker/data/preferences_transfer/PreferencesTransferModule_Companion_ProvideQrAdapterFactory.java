/*
 * Supplies a PreferencesQrAdapter to Dagger from the application, data and kiosk preference
 * objects. get() resolves all three providers and passes them to
 * PreferencesTransferModule.Companion.provideQrAdapter, which builds the adapter. The static
 * create and provideQrAdapter methods allow building the factory or running the binding directly.
 * It takes the same inputs as the JSON adapter factory, but calls a different module method.
 */
package ru.altato.pricechecker.data.preferences_transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altato.pricechecker.data.preferences.ApplicationPreferences;
import ru.altato.pricechecker.data.preferences.DataPreferences;
import ru.altato.pricechecker.data.preferences.KioskPreferences;
import ru.altato.toolbox.api.preferences.PreferencesQrAdapter;

public final class PreferencesTransferModule_Companion_ProvideQrAdapterFactory implements Factory<PreferencesQrAdapter> {
  /**
   * Source of the ApplicationPreferences argument; it is the first one passed to the module
   * method.
   */
  private final Provider<ApplicationPreferences> applicationPreferencesProvider;

  /**
   * Source of the DataPreferences argument, passed second.
   */
  private final Provider<DataPreferences> dataPreferencesProvider;

  /**
   * Source of the KioskPreferences argument, passed third.
   */
  private final Provider<KioskPreferences> kioskPreferencesProvider;

  public PreferencesTransferModule_Companion_ProvideQrAdapterFactory(
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider) {
    this.applicationPreferencesProvider = applicationPreferencesProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.kioskPreferencesProvider = kioskPreferencesProvider;
  }

  @Override
  public PreferencesQrAdapter get() {
    // The providers are resolved in argument order on every call, so each call yields an adapter
    // built from freshly resolved preference objects.
    return provideQrAdapter(applicationPreferencesProvider.get(), dataPreferencesProvider.get(), kioskPreferencesProvider.get());
  }

  public static PreferencesTransferModule_Companion_ProvideQrAdapterFactory create(
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider) {
    return new PreferencesTransferModule_Companion_ProvideQrAdapterFactory(applicationPreferencesProvider, dataPreferencesProvider, kioskPreferencesProvider);
  }

  public static PreferencesQrAdapter provideQrAdapter(
      ApplicationPreferences applicationPreferences, DataPreferences dataPreferences,
      KioskPreferences kioskPreferences) {
    // A null from provideQrAdapter makes checkNotNullFromProvides throw rather than return it.
    return Preconditions.checkNotNullFromProvides(PreferencesTransferModule.Companion.provideQrAdapter(applicationPreferences, dataPreferences, kioskPreferences));
  }
}
