/*
 * Sets the single KioskPreferences field of a PasswordFragment. injectMembers pulls one value from
 * the stored provider on each call and writes it through the static setter. The setter stores the
 * value as given, with no null check.
 */
package ru.altato.pricechecker.ui.password;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.data.preferences.KioskPreferences;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PasswordFragment_MembersInjector implements MembersInjector<PasswordFragment> {
  private final Provider<KioskPreferences> kioskPreferencesProvider;

  public PasswordFragment_MembersInjector(Provider<KioskPreferences> kioskPreferencesProvider) {
    this.kioskPreferencesProvider = kioskPreferencesProvider;
  }

  public static MembersInjector<PasswordFragment> create(
      Provider<KioskPreferences> kioskPreferencesProvider) {
    return new PasswordFragment_MembersInjector(kioskPreferencesProvider);
  }

  @Override
  public void injectMembers(PasswordFragment instance) {
    injectKioskPreferences(instance, kioskPreferencesProvider.get());
  }

  public static void injectKioskPreferences(PasswordFragment instance,
      KioskPreferences kioskPreferences) {
    instance.kioskPreferences = kioskPreferences;
  }
}
