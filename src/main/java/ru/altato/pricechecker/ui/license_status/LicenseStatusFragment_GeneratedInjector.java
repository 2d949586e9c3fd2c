/*
 * Declares one method that injects dependencies into a LicenseStatusFragment.
 */
package ru.altato.pricechecker.ui.license_status;

public interface LicenseStatusFragment_GeneratedInjector {
  void injectLicenseStatusFragment(LicenseStatusFragment licenseStatusFragment);
}
