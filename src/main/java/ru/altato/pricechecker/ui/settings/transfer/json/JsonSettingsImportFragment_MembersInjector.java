/*
 * Sets the jsonAdapter field of a JsonSettingsImportFragment that already exists. injectMembers
 * takes an adapter from the stored provider and passes it to the static setter, which assigns the
 * field directly and needs it visible from this package.
 */
package ru.altato.pricechecker.ui.settings.transfer.json;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.toolbox.api.preferences.PreferencesJsonAdapter;

public final class JsonSettingsImportFragment_MembersInjector implements MembersInjector<JsonSettingsImportFragment> {
  private final Provider<PreferencesJsonAdapter> jsonAdapterProvider;

  public JsonSettingsImportFragment_MembersInjector(
      Provider<PreferencesJsonAdapter> jsonAdapterProvider) {
    this.jsonAdapterProvider = jsonAdapterProvider;
  }

  public static MembersInjector<JsonSettingsImportFragment> create(
      Provider<PreferencesJsonAdapter> jsonAdapterProvider) {
    return new JsonSettingsImportFragment_MembersInjector(jsonAdapterProvider);
  }

  @Override
  public void injectMembers(JsonSettingsImportFragment instance) {
    // Takes a value from the provider on each injection, so repeated calls may replace the
    // adapter, depending on provider scope.
    injectJsonAdapter(instance, jsonAdapterProvider.get());
  }

  public static void injectJsonAdapter(JsonSettingsImportFragment instance,
      PreferencesJsonAdapter jsonAdapter) {
    instance.jsonAdapter = jsonAdapter;
  }
}
