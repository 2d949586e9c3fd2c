/*
 * Sets the applicationInitializer field of a PriceCheckerApplication that already exists.
 * injectMembers takes a fresh value from the provider on each call and passes it to
 * injectApplicationInitializer, which does a plain field assignment. For that reason the field
 * must be visible from this package.
 */
package ru.altato.pricechecker.init;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PriceCheckerApplication_MembersInjector implements MembersInjector<PriceCheckerApplication> {
  private final Provider<ApplicationInitializer> applicationInitializerProvider;

  public PriceCheckerApplication_MembersInjector(
      Provider<ApplicationInitializer> applicationInitializerProvider) {
    this.applicationInitializerProvider = applicationInitializerProvider;
  }

  public static MembersInjector<PriceCheckerApplication> create(
      Provider<ApplicationInitializer> applicationInitializerProvider) {
    return new PriceCheckerApplication_MembersInjector(applicationInitializerProvider);
  }

  @Override
  public void injectMembers(PriceCheckerApplication instance) {
    injectApplicationInitializer(instance, applicationInitializerProvider.get());
  }

  public static void injectApplicationInitializer(PriceCheckerApplication instance,
      ApplicationInitializer applicationInitializer) {
    // Overwrites any earlier value, so injecting twice replaces the first initializer.
    instance.applicationInitializer = applicationInitializer;
  }
}
