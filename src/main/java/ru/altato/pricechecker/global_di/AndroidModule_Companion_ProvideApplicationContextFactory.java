/*
 * Dagger factory for the plain Context binding. get takes the qualified application context from
 * its provider, passes it through AndroidModule's companion (which returns it as it is), and
 * checks that the result is not null. The constructor and create only store the provider. Nothing
 * is cached, so each get reads the provider again.
 */
package ru.altato.pricechecker.global_di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AndroidModule_Companion_ProvideApplicationContextFactory implements Factory<Context> {
  // The @ApplicationContext Context from Hilt's ApplicationContextModule.
  private final Provider<Context> contextProvider;

  public AndroidModule_Companion_ProvideApplicationContextFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(contextProvider.get());
  }

  public static AndroidModule_Companion_ProvideApplicationContextFactory create(
      Provider<Context> contextProvider) {
    return new AndroidModule_Companion_ProvideApplicationContextFactory(contextProvider);
  }

  // Hands the qualified application context on as the plain Context binding that the app's classes
  // ask for.
  public static Context provideApplicationContext(Context context) {
    return Preconditions.checkNotNullFromProvides(AndroidModule.Companion.provideApplicationContext(context));
  }
}
