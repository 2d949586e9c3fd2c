/*
 * Sets the mainInitializer field of a SplashActivity from a Dagger Provider. injectMembers pulls a
 * MainInitializer from the provider on each call and passes it to the static setter for
 * assignment.
 */
package ru.altato.pricechecker.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.init.MainInitializer;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<MainInitializer> mainInitializerProvider;

  public SplashActivity_MembersInjector(Provider<MainInitializer> mainInitializerProvider) {
    this.mainInitializerProvider = mainInitializerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<MainInitializer> mainInitializerProvider) {
    return new SplashActivity_MembersInjector(mainInitializerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The provider is queried on every injection, so repeated injections may get different
    // initializers unless the provider is scoped.
    injectMainInitializer(instance, mainInitializerProvider.get());
  }

  public static void injectMainInitializer(SplashActivity instance,
      MainInitializer mainInitializer) {
    // This assignment only compiles while the field is non-private.
    instance.mainInitializer = mainInitializer;
  }
}
