/*
 * Fills an ItemDetailsFragment's DataPreferences, KioskPreferences and TextToSpeechRepository from
 * three providers. The two preference fields are written through
 * ExitSpotFragment_MembersInjector's static setters. Only the text-to-speech repository has a
 * setter in this class. injectMembers runs all three in that order, fetching one value from each
 * provider per call.
 */
package ru.altato.pricechecker.ui.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.data.preferences.DataPreferences;
import ru.altato.pricechecker.data.preferences.KioskPreferences;
import ru.altato.pricechecker.data.tts.TextToSpeechRepository;
import ru.altato.pricechecker.ui.ExitSpotFragment_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ItemDetailsFragment_MembersInjector implements MembersInjector<ItemDetailsFragment> {
  private final Provider<DataPreferences> dataPreferencesProvider;

  private final Provider<KioskPreferences> kioskPreferencesProvider;

  private final Provider<TextToSpeechRepository> textToSpeechRepositoryProvider;

  public ItemDetailsFragment_MembersInjector(Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider,
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider) {
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.kioskPreferencesProvider = kioskPreferencesProvider;
    this.textToSpeechRepositoryProvider = textToSpeechRepositoryProvider;
  }

  public static MembersInjector<ItemDetailsFragment> create(
      Provider<DataPreferences> dataPreferencesProvider,
      Provider<KioskPreferences> kioskPreferencesProvider,
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider) {
    return new ItemDetailsFragment_MembersInjector(dataPreferencesProvider, kioskPreferencesProvider, textToSpeechRepositoryProvider);
  }

  @Override
  public void injectMembers(ItemDetailsFragment instance) {
    // The ItemDetailsFragment is passed straight to ExitSpotFragment_MembersInjector's setters.
    // Any change to how those two fields are set there therefore changes this fragment too.
    ExitSpotFragment_MembersInjector.injectDataPreferences(instance, dataPreferencesProvider.get());
    ExitSpotFragment_MembersInjector.injectKioskPreferences(instance, kioskPreferencesProvider.get());
    // This field is set last, so if either earlier provider throws, it is left as it was.
    injectTextToSpeechRepository(instance, textToSpeechRepositoryProvider.get());
  }

  public static void injectTextToSpeechRepository(ItemDetailsFragment instance,
      TextToSpeechRepository textToSpeechRepository) {
    // Stores the value as given, with no null check.
    instance.textToSpeechRepository = textToSpeechRepository;
  }
}
