/*
 * Fills the preferences field of AutostartBroadcastReceiver. injectMembers reads one
 * ApplicationPreferences from the provider and passes it to the static injectPreferences, which
 * writes it into the receiver. The provider is read again on every injectMembers call, so whether
 * receivers share one instance depends on how that provider is scoped.
 */
package ru.altato.pricechecker;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.pricechecker.data.preferences.ApplicationPreferences;

public final class AutostartBroadcastReceiver_MembersInjector implements MembersInjector<AutostartBroadcastReceiver> {
  private final Provider<ApplicationPreferences> preferencesProvider;

  public AutostartBroadcastReceiver_MembersInjector(
      Provider<ApplicationPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<AutostartBroadcastReceiver> create(
      Provider<ApplicationPreferences> preferencesProvider) {
    return new AutostartBroadcastReceiver_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(AutostartBroadcastReceiver instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(AutostartBroadcastReceiver instance,
      ApplicationPreferences preferences) {
    // A direct field write, so the lateinit field must stay visible outside the class.
    instance.preferences = preferences;
  }
}
