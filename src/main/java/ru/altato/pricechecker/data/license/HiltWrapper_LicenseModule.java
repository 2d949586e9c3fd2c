/*
 * Dagger module with no bindings of its own; it only includes LicenseModule.
 */
package ru.altato.pricechecker.data.license;

@dagger.Module(
  includes = {
    LicenseModule.class
  }
)
public final class HiltWrapper_LicenseModule {

}
