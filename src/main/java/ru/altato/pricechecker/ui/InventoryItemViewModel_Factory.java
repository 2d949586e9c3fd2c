/*
 * Builds InventoryItemViewModel instances for Dagger from three Providers: an inventory item
 * repository, a license checker and kiosk preferences. get() pulls one value from each provider
 * and passes the three to newInstance, which calls the view model constructor. The static create
 * method wraps the same providers, and newInstance also lets callers pass ready-made dependencies
 * with no providers at all.
 */
package ru.altato.pricechecker.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altato.pricechecker.LicenseChecker;
import ru.altato.pricechecker.data.inventory.repository.InventoryItemRepository;
import ru.altato.pricechecker.data.preferences.KioskPreferences;

public final class InventoryItemViewModel_Factory implements Factory<InventoryItemViewModel> {
  private final Provider<InventoryItemRepository> inventoryItemRepositoryProvider;

  private final Provider<LicenseChecker> licenseCheckerProvider;

  private final Provider<KioskPreferences> kioskPreferencesProvider;

  public InventoryItemViewModel_Factory(
      Provider<InventoryItemRepository> inventoryItemRepositoryProvider,
      Provider<LicenseChecker> licenseCheckerProvider,
      Provider<KioskPreferences> kioskPreferencesProvider) {
    this.inventoryItemRepositoryProvider = inventoryItemRepositoryProvider;
    this.licenseCheckerProvider = licenseCheckerProvider;
    this.kioskPreferencesProvider = kioskPreferencesProvider;
  }

  @Override
  public InventoryItemViewModel get() {
    // A new view model is built on every call, and each provider is queried once per call in
    // constructor argument order, so unscoped providers yield fresh dependencies each time.
    return newInstance(inventoryItemRepositoryProvider.get(), licenseCheckerProvider.get(), kioskPreferencesProvider.get());
  }

  public static InventoryItemViewModel_Factory create(
      Provider<InventoryItemRepository> inventoryItemRepositoryProvider,
      Provider<LicenseChecker> licenseCheckerProvider,
      Provider<KioskPreferences> kioskPreferencesProvider) {
    // Keep the parameter order identical to the constructor above; create and the constructor take
    // the same three providers in the same positions.
    return new InventoryItemViewModel_Factory(inventoryItemRepositoryProvider, licenseCheckerProvider, kioskPreferencesProvider);
  }

  public static InventoryItemViewModel newInstance(
      InventoryItemRepository inventoryItemRepository, LicenseChecker licenseChecker,
      KioskPreferences kioskPreferences) {
    // The argument order must match the InventoryItemViewModel constructor exactly, because this
    // is the only place the constructor is called here.
    return new InventoryItemViewModel(inventoryItemRepository, licenseChecker, kioskPreferences);
  }
}
