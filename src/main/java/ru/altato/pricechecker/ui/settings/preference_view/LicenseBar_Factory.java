/*
 * Builds LicenseBar objects by asking the stored LicenseChecker provider for a value on every
 * get() and passing it to the LicenseBar constructor through newInstance. create wraps the
 * constructor, and newInstance skips the provider entirely.
 */
package ru.altato.pricechecker.ui.settings.preference_view;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altato.pricechecker.LicenseChecker;

public final class LicenseBar_Factory implements Factory<LicenseBar> {
  private final Provider<LicenseChecker> licenseCheckerProvider;

  public LicenseBar_Factory(Provider<LicenseChecker> licenseCheckerProvider) {
    this.licenseCheckerProvider = licenseCheckerProvider;
  }

  @Override
  public LicenseBar get() {
    return newInstance(licenseCheckerProvider.get());
  }

  public static LicenseBar_Factory create(Provider<LicenseChecker> licenseCheckerProvider) {
    return new LicenseBar_Factory(licenseCheckerProvider);
  }

  public static LicenseBar newInstance(LicenseChecker licenseChecker) {
    return new LicenseBar(licenseChecker);
  }
}
