/*
 * Supplies a UtilsSerialRepository to Dagger. get() fetches a Context from its provider and passes
 * it to LicenseModule.Companion.provideUtilsSerialRepository. The static create and provide
 * methods expose the same path without needing a factory instance.
 */
package ru.altato.pricechecker.data.license;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altato.toolbox.api.serial.UtilsSerialRepository;

public final class LicenseModule_Companion_ProvideUtilsSerialRepositoryFactory implements Factory<UtilsSerialRepository> {
  private final Provider<Context> contextProvider;

  public LicenseModule_Companion_ProvideUtilsSerialRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UtilsSerialRepository get() {
    return provideUtilsSerialRepository(contextProvider.get());
  }

  public static LicenseModule_Companion_ProvideUtilsSerialRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new LicenseModule_Companion_ProvideUtilsSerialRepositoryFactory(contextProvider);
  }

  public static UtilsSerialRepository provideUtilsSerialRepository(Context context) {
    // checkNotNullFromProvides rejects a null from the module method by throwing, so consumers
    // never get a null repository.
    return Preconditions.checkNotNullFromProvides(LicenseModule.Companion.provideUtilsSerialRepository(context));
  }
}
