/*
 * Supplies a PreferencesJsonAdapter to Dagger from the application, data and kiosk preference
 * objects. get() resolves all three providers and passes them to
 * PreferencesTransferModule.Companion.provideJsonAdapter, which builds the adapter. The static
 * create and provideJsonAdapter methods allow building the factory or running the binding without
 * an instance. The three providers are held separately and only resolved inside get().
 */
package ru.altato.pricechecker.data.preferences_transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altato.pricechecker.data.preferences.ApplicationPreferences;
import ru.altato.pricechecker.data.preferences.DataPreferences;
import ru.altato.pricechecker.data.preferences.KioskPreferences;
import ru.altato.toolbox.api.preferences.PreferencesJsonAdapter;

public final class PreferencesTransferModule_Companion_ProvideJsonAdapterFactory implements Factory<PreferencesJsonAdapter> {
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

  public PreferencesTransferModule_Companion_ProvideJsonAdapterFactory(
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider) {
    this.applicationPreferencesProvider = applicationPreferencesProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.kioskPreferencesProvider = kioskPreferencesProvider;
  }

  @Override
  public PreferencesJsonAdapter get() {
    // The three providers are resolved left to right in argument order, and each call builds a new
    // adapter from the resolved objects.
    return provideJsonAdapter(applicationPreferencesProvider.get(), dataPreferencesProvider.get(), kioskPreferencesProvider.get());
  }

  public static PreferencesTransferModule_Companion_ProvideJsonAdapterFactory create(
      Provider<ApplicationPreferences> applicationPreferencesProvider,
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider) {
    return new PreferencesTransferModule_Companion_ProvideJsonAdapterFactory(applicationPreferencesProvider, dataPreferencesProvider, kioskPreferencesProvider);
  }

  public static PreferencesJsonAdapter provideJsonAdapter(
      ApplicationPreferences applicationPreferences, DataPreferences dataPreferences,
      KioskPreferences kioskPreferences) {
    // checkNotNullFromProvides throws if the module method returns null, so a null adapter never
    // reaches the graph.
    return Preconditions.checkNotNullFromProvides(PreferencesTransferModule.Companion.provideJsonAdapter(applicationPreferences, dataPreferences, kioskPreferences));
  }
}
