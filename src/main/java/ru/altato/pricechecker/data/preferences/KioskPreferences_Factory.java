/*
 * Builds KioskPreferences for Dagger. get() pulls a Context from its provider and passes it to
 * newInstance, which calls the constructor. Nothing is cached, so every get() call returns a fresh
 * object.
 */
package ru.altato.pricechecker.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KioskPreferences_Factory implements Factory<KioskPreferences> {
  private final Provider<Context> contextProvider;

  public KioskPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public KioskPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static KioskPreferences_Factory create(Provider<Context> contextProvider) {
    return new KioskPreferences_Factory(contextProvider);
  }

  public static KioskPreferences newInstance(Context context) {
    return new KioskPreferences(context);
  }
}
