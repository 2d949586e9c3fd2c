/*
 * Fills six fields of a BasicSettingsFragment: the two preference objects, the
 * TextToSpeechRepository, an Updater.UpdaterChooser, and two preference-view objects,
 * LatestRefreshBar and LicenseBar. Providers are kept from construction and queried once each per
 * injectMembers call, in the order the constructor lists them. Each value goes through a static
 * setter that assigns the fragment's field directly. The six provider types all differ, so passing
 * them to the constructor or create in the wrong order fails to compile.
 */
package ru.altato.pricechecker.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.data.preferences.DataPreferences;
import ru.altato.pricechecker.data.preferences.KioskPreferences;
import ru.altato.pricechecker.data.tts.TextToSpeechRepository;
import ru.altato.pricechecker.data.updater.Updater;
import ru.altato.pricechecker.ui.settings.preference_view.LatestRefreshBar;
import ru.altato.pricechecker.ui.settings.preference_view.LicenseBar;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasicSettingsFragment_MembersInjector implements MembersInjector<BasicSettingsFragment> {
  private final Provider<DataPreferences> dataPreferencesProvider;

  private final Provider<KioskPreferences> kioskPreferencesProvider;

  private final Provider<TextToSpeechRepository> textToSpeechRepositoryProvider;

  private final Provider<Updater.UpdaterChooser> updaterChooserProvider;

  // LatestRefreshBar and LicenseBar come from providers just like the data objects; this class
  // never creates them itself.
  private final Provider<LatestRefreshBar> latestRefreshBarProvider;

  private final Provider<LicenseBar> licenseBarProvider;

  public BasicSettingsFragment_MembersInjector(Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider,
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<Updater.UpdaterChooser> updaterChooserProvider,
      Provider<LatestRefreshBar> latestRefreshBarProvider, Provider<LicenseBar> licenseBarProvider) {
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.kioskPreferencesProvider = kioskPreferencesProvider;
    this.textToSpeechRepositoryProvider = textToSpeechRepositoryProvider;
    this.updaterChooserProvider = updaterChooserProvider;
    this.latestRefreshBarProvider = latestRefreshBarProvider;
    this.licenseBarProvider = licenseBarProvider;
  }

  public static MembersInjector<BasicSettingsFragment> create(
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider,
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider,
      Provider<Updater.UpdaterChooser> updaterChooserProvider,
      Provider<LatestRefreshBar> latestRefreshBarProvider, Provider<LicenseBar> licenseBarProvider) {
    return new BasicSettingsFragment_MembersInjector(dataPreferencesProvider, kioskPreferencesProvider, textToSpeechRepositoryProvider, updaterChooserProvider, latestRefreshBarProvider, licenseBarProvider);
  }

  @Override
  public void injectMembers(BasicSettingsFragment instance) {
    // The six get calls run in sequence. A throw at any step leaves the earlier fields assigned
    // and the later ones unchanged. Values are stored as returned, with no null check.
    injectDataPreferences(instance, dataPreferencesProvider.get());
    injectKioskPreferences(instance, kioskPreferencesProvider.get());
    injectTextToSpeechRepository(instance, textToSpeechRepositoryProvider.get());
    injectUpdaterChooser(instance, updaterChooserProvider.get());
    injectLatestRefreshBar(instance, latestRefreshBarProvider.get());
    // This is the last step, so LicenseBar is the one field still unset if any earlier provider
    // fails.
    injectLicenseBar(instance, licenseBarProvider.get());
  }

  public static void injectDataPreferences(BasicSettingsFragment instance,
      DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }

  public static void injectKioskPreferences(BasicSettingsFragment instance,
      KioskPreferences kioskPreferences) {
    instance.kioskPreferences = kioskPreferences;
  }

  public static void injectTextToSpeechRepository(BasicSettingsFragment instance,
      TextToSpeechRepository textToSpeechRepository) {
    instance.textToSpeechRepository = textToSpeechRepository;
  }

  public static void injectUpdaterChooser(BasicSettingsFragment instance,
      Updater.UpdaterChooser updaterChooser) {
    instance.updaterChooser = updaterChooser;
  }

  public static void injectLatestRefreshBar(BasicSettingsFragment instance,
      LatestRefreshBar latestRefreshBar) {
    instance.latestRefreshBar = latestRefreshBar;
  }

  // Like the other setters, this can be called alone to assign a LicenseBar without going through
  // any provider.
  public static void injectLicenseBar(BasicSettingsFragment instance, LicenseBar licenseBar) {
    instance.licenseBar = licenseBar;
  }
}
