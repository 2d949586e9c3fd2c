/*
 * Sets the dataPreferences and kioskPreferences fields of an ExitSpotFragment from two Dagger
 * Providers held by the instance. injectMembers draws one value from each provider per call and
 * hands it to a static setter. The setters are public and static, so they can assign a single
 * field without building the injector.
 */
package ru.altato.pricechecker.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.data.preferences.DataPreferences;
import ru.altato.pricechecker.data.preferences.KioskPreferences;

public final class ExitSpotFragment_MembersInjector implements MembersInjector<ExitSpotFragment> {
  private final Provider<DataPreferences> dataPreferencesProvider;

  private final Provider<KioskPreferences> kioskPreferencesProvider;

  public ExitSpotFragment_MembersInjector(Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider) {
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.kioskPreferencesProvider = kioskPreferencesProvider;
  }

  public static MembersInjector<ExitSpotFragment> create(
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider) {
    return new ExitSpotFragment_MembersInjector(dataPreferencesProvider, kioskPreferencesProvider);
  }

  @Override
  public void injectMembers(ExitSpotFragment instance) {
    // Data preferences are assigned before kiosk preferences, so a provider that fails on the
    // second call leaves the first field already set.
    injectDataPreferences(instance, dataPreferencesProvider.get());
    injectKioskPreferences(instance, kioskPreferencesProvider.get());
  }

  public static void injectDataPreferences(ExitSpotFragment instance,
      DataPreferences dataPreferences) {
    // This direct assignment only compiles because the target field is not private; renaming the
    // field in ExitSpotFragment breaks both setters here.
    instance.dataPreferences = dataPreferences;
  }

  public static void injectKioskPreferences(ExitSpotFragment instance,
      KioskPreferences kioskPreferences) {
    instance.kioskPreferences = kioskPreferences;
  }
}
