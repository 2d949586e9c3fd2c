/*
 * Fills a LicenseStatusFragment's LicenseChecker and SerialRepository fields. injectMembers takes
 * one value from each stored provider per call and passes it to the matching static setter, which
 * assigns the fragment's field directly. The setters can also be called on their own with ready
 * values.
 */
package ru.altato.pricechecker.ui.license_status;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.LicenseChecker;
import ru.altato.toolbox.api.serial.SerialRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LicenseStatusFragment_MembersInjector implements MembersInjector<LicenseStatusFragment> {
  private final Provider<LicenseChecker> licenseCheckerProvider;

  private final Provider<SerialRepository> serialRepositoryProvider;

  public LicenseStatusFragment_MembersInjector(Provider<LicenseChecker> licenseCheckerProvider,
      Provider<SerialRepository> serialRepositoryProvider) {
    this.licenseCheckerProvider = licenseCheckerProvider;
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  public static MembersInjector<LicenseStatusFragment> create(
      Provider<LicenseChecker> licenseCheckerProvider,
      Provider<SerialRepository> serialRepositoryProvider) {
    return new LicenseStatusFragment_MembersInjector(licenseCheckerProvider, serialRepositoryProvider);
  }

  @Override
  public void injectMembers(LicenseStatusFragment instance) {
    // The checker is set before the serial repository. If a provider throws, the call stops with
    // only the earlier field assigned.
    injectLicenseChecker(instance, licenseCheckerProvider.get());
    injectSerialRepository(instance, serialRepositoryProvider.get());
  }

  public static void injectLicenseChecker(LicenseStatusFragment instance,
      LicenseChecker licenseChecker) {
    instance.licenseChecker = licenseChecker;
  }

  public static void injectSerialRepository(LicenseStatusFragment instance,
      SerialRepository serialRepository) {
    instance.serialRepository = serialRepository;
  }
}
