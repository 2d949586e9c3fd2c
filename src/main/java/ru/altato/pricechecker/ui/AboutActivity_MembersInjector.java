/*
 * Sets the serialRepository field of an AboutActivity using a Dagger Provider. Each injectMembers
 * call asks the provider for a SerialRepository and passes it to the static setter, which assigns
 * the field.
 */
package ru.altato.pricechecker.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.toolbox.api.serial.SerialRepository;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public AboutActivity_MembersInjector(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new AboutActivity_MembersInjector(serialRepositoryProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The provider is asked again on every injection, so whether two activities share one
    // repository depends on the provider's own scoping.
    injectSerialRepository(instance, serialRepositoryProvider.get());
  }

  public static void injectSerialRepository(AboutActivity instance,
      SerialRepository serialRepository) {
    // This direct assignment only compiles because the field is not private.
    instance.serialRepository = serialRepository;
  }
}
