/*
 * Supplies a GeneralServiceLicenseRepository to Dagger. get() fetches a Context from its provider
 * and hands it to LicenseModule.Companion.provideGeneralServiceLicenseRepository, so the module
 * method decides how the repository is built. The static methods let callers create the factory or
 * invoke the binding directly.
 */
package ru.altato.pricechecker.data.license;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altato.toolbox.api.license.GeneralServiceLicenseRepository;

public final class LicenseModule_Companion_ProvideGeneralServiceLicenseRepositoryFactory implements Factory<GeneralServiceLicenseRepository> {
  private final Provider<Context> contextProvider;

  public LicenseModule_Companion_ProvideGeneralServiceLicenseRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GeneralServiceLicenseRepository get() {
    // The Context is resolved on every call, and each call runs the module method again.
    return provideGeneralServiceLicenseRepository(contextProvider.get());
  }

  public static LicenseModule_Companion_ProvideGeneralServiceLicenseRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new LicenseModule_Companion_ProvideGeneralServiceLicenseRepositoryFactory(contextProvider);
  }

  public static GeneralServiceLicenseRepository provideGeneralServiceLicenseRepository(
      Context context) {
    // A null result from the module method makes checkNotNullFromProvides throw instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(LicenseModule.Companion.provideGeneralServiceLicenseRepository(context));
  }
}
