/*
 * Builds DataPreferences for Dagger. get() pulls a Context from its provider and passes it to
 * newInstance, which calls the constructor. Nothing is cached, so every get() call returns a fresh
 * object.
 */
package ru.altato.pricechecker.data.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataPreferences_Factory implements Factory<DataPreferences> {
  private final Provider<Context> contextProvider;

  public DataPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static DataPreferences_Factory create(Provider<Context> contextProvider) {
    return new DataPreferences_Factory(contextProvider);
  }

  public static DataPreferences newInstance(Context context) {
    return new DataPreferences(context);
  }
}
