/*
 * Fills four fields of an AdvancedSettingsFragment: DataPreferences, KioskPreferences, an
 * Updater.UpdaterChooser and the InventoryDatabase. The constructor and create only keep the
 * providers. Values are fetched later, once per injectMembers call, in the order the fields are
 * declared, and each goes through its own static setter. The setters assign the fragment's fields
 * directly, so those fields must be reachable from this package.
 */
package ru.altato.pricechecker.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.data.inventory.db.InventoryDatabase;
import ru.altato.pricechecker.data.preferences.DataPreferences;
import ru.altato.pricechecker.data.preferences.KioskPreferences;
import ru.altato.pricechecker.data.updater.Updater;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvancedSettingsFragment_MembersInjector implements MembersInjector<AdvancedSettingsFragment> {
  private final Provider<DataPreferences> dataPreferencesProvider;

  private final Provider<KioskPreferences> kioskPreferencesProvider;

  // Supplies the nested UpdaterChooser type of Updater, not an Updater itself.
  private final Provider<Updater.UpdaterChooser> updaterChooserProvider;

  private final Provider<InventoryDatabase> dbProvider;

  public AdvancedSettingsFragment_MembersInjector(
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider,
      Provider<Updater.UpdaterChooser> updaterChooserProvider, Provider<InventoryDatabase> dbProvider) {
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.kioskPreferencesProvider = kioskPreferencesProvider;
    this.updaterChooserProvider = updaterChooserProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<AdvancedSettingsFragment> create(
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider,
      Provider<Updater.UpdaterChooser> updaterChooserProvider, Provider<InventoryDatabase> dbProvider) {
    return new AdvancedSettingsFragment_MembersInjector(dataPreferencesProvider, kioskPreferencesProvider, updaterChooserProvider, dbProvider);
  }

  @Override
  public void injectMembers(AdvancedSettingsFragment instance) {
    // If any get throws, the fields set before it keep their new values and the later ones remain
    // as they were. Returned values are stored without a null check.
    injectDataPreferences(instance, dataPreferencesProvider.get());
    injectKioskPreferences(instance, kioskPreferencesProvider.get());
    injectUpdaterChooser(instance, updaterChooserProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectDataPreferences(AdvancedSettingsFragment instance,
      DataPreferences dataPreferences) {
    instance.dataPreferences = dataPreferences;
  }

  public static void injectKioskPreferences(AdvancedSettingsFragment instance,
      KioskPreferences kioskPreferences) {
    instance.kioskPreferences = kioskPreferences;
  }

  public static void injectUpdaterChooser(AdvancedSettingsFragment instance,
      Updater.UpdaterChooser updaterChooser) {
    instance.updaterChooser = updaterChooser;
  }

  // DatabaseDialogFragment_MembersInjector has a setter with the same name, but each one writes
  // only its own fragment type's db field.
  public static void injectDb(AdvancedSettingsFragment instance, InventoryDatabase db) {
    instance.db = db;
  }
}
