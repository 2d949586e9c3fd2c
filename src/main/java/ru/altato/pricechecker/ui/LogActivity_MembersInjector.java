/*
 * Sets the serialRepository field of a LogActivity from a Dagger Provider. injectMembers fetches a
 * SerialRepository on each call and passes it to the static setter, which assigns the field.
 */
package ru.altato.pricechecker.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.altato.toolbox.api.serial.SerialRepository;

public final class LogActivity_MembersInjector implements MembersInjector<LogActivity> {
  private final Provider<SerialRepository> serialRepositoryProvider;

  public LogActivity_MembersInjector(Provider<SerialRepository> serialRepositoryProvider) {
    this.serialRepositoryProvider = serialRepositoryProvider;
  }

  public static MembersInjector<LogActivity> create(
      Provider<SerialRepository> serialRepositoryProvider) {
    return new LogActivity_MembersInjector(serialRepositoryProvider);
  }

  @Override
  public void injectMembers(LogActivity instance) {
    // The provider is consulted on every injection, so the sharing of repository instances is
    // decided by the provider's scoping.
    injectSerialRepository(instance, serialRepositoryProvider.get());
  }

  public static void injectSerialRepository(LogActivity instance,
      SerialRepository serialRepository) {
    instance.serialRepository = serialRepository;
  }
}
