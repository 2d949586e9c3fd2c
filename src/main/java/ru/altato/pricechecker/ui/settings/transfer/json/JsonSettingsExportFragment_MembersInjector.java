/*
 * Fills the jsonAdapter and dateFormat fields of a JsonSettingsExportFragment that already exists,
 * rather than constructing one. injectMembers takes one value from each provider stored at
 * construction and hands it to a static setter. Each setter writes the fragment's field directly,
 * so the fields must stay visible from this package.
 */
package ru.altato.pricechecker.ui.settings.transfer.json;

import dagger.MembersInjector;

import java.text.SimpleDateFormat;

import javax.inject.Provider;

import ru.altato.toolbox.api.preferences.PreferencesJsonAdapter;

public final class JsonSettingsExportFragment_MembersInjector implements MembersInjector<JsonSettingsExportFragment> {
  private final Provider<PreferencesJsonAdapter> jsonAdapterProvider;

  private final Provider<SimpleDateFormat> dateFormatProvider;

  public JsonSettingsExportFragment_MembersInjector(
      Provider<PreferencesJsonAdapter> jsonAdapterProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    this.jsonAdapterProvider = jsonAdapterProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  public static MembersInjector<JsonSettingsExportFragment> create(
      Provider<PreferencesJsonAdapter> jsonAdapterProvider,
      Provider<SimpleDateFormat> dateFormatProvider) {
    return new JsonSettingsExportFragment_MembersInjector(jsonAdapterProvider, dateFormatProvider);
  }

  @Override
  public void injectMembers(JsonSettingsExportFragment instance) {
    injectJsonAdapter(instance, jsonAdapterProvider.get());
    // The two setters touch separate fields, so their order here does not matter.
    injectDateFormat(instance, dateFormatProvider.get());
  }

  public static void injectJsonAdapter(JsonSettingsExportFragment instance,
      PreferencesJsonAdapter jsonAdapter) {
    // Overwrites whatever the field held before; it can also be called alone with an adapter
    // obtained elsewhere.
    instance.jsonAdapter = jsonAdapter;
  }

  public static void injectDateFormat(JsonSettingsExportFragment instance,
      SimpleDateFormat dateFormat) {
    instance.dateFormat = dateFormat;
  }
}
