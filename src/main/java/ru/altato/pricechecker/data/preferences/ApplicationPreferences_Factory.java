/*
 * Builds ApplicationPreferences for Dagger by pulling a Context from the stored provider and
 * passing it to the constructor through newInstance. No instance is kept, so each get() builds a
 * new object.
 */
package ru.altato.pricechecker.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationPreferences_Factory implements Factory<ApplicationPreferences> {
  private final Provider<Context> contextProvider;

  public ApplicationPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationPreferences get() {
    // The Context is requested from the provider at each call.
    return newInstance(contextProvider.get());
  }

  public static ApplicationPreferences_Factory create(Provider<Context> contextProvider) {
    return new ApplicationPreferences_Factory(contextProvider);
  }

  public static ApplicationPreferences newInstance(Context context) {
    return new ApplicationPreferences(context);
  }
}
