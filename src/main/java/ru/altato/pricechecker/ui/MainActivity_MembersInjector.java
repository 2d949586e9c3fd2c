/*
 * Sets the dataPreferences field of a MainActivity from a Dagger Provider. injectMembers obtains a
 * DataPreferences from the provider and passes it to the static setter, which assigns the field.
 */
package ru.altato.pricechecker.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.data.preferences.DataPreferences;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DataPreferences> dataPreferencesProvider;

  public MainActivity_MembersInjector(Provider<DataPreferences> dataPreferencesProvider) {
    this.dataPreferencesProvider = dataPreferencesProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataPreferences> dataPreferencesProvider) {
    return new MainActivity_MembersInjector(dataPreferencesProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // One provider lookup is made per injection, so each activity instance gets whatever that call
    // to get() returns.
    injectDataPreferences(instance, dataPreferencesProvider.get());
  }

  public static void injectDataPreferences(MainActivity instance,
      DataPreferences dataPreferences) {
    // This direct assignment requires the field to stay non-private.
    instance.dataPreferences = dataPreferences;
  }
}
