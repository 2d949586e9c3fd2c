/*
 * Supplies an ApkLicenseRepository to Dagger. get() fetches a Context from its provider and
 * forwards it to LicenseModule.Companion.provideApkLicenseRepository. The static create and
 * provideApkLicenseRepository methods let callers build the factory or run the binding without
 * one.
 */
package ru.altato.pricechecker.data.license;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altato.toolbox.api.license.ApkLicenseRepository;

public final class LicenseModule_Companion_ProvideApkLicenseRepositoryFactory implements Factory<ApkLicenseRepository> {
  private final Provider<Context> contextProvider;

  public LicenseModule_Companion_ProvideApkLicenseRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApkLicenseRepository get() {
    return provideApkLicenseRepository(contextProvider.get());
  }

  public static LicenseModule_Companion_ProvideApkLicenseRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new LicenseModule_Companion_ProvideApkLicenseRepositoryFactory(contextProvider);
  }

  public static ApkLicenseRepository provideApkLicenseRepository(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a null repository
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(LicenseModule.Companion.provideApkLicenseRepository(context));
  }
}
