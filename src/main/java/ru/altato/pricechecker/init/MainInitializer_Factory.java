/*
 * Builds MainInitializer instances for Dagger from four providers: a Context, a SerialRepository,
 * a LicenseChecker and a TextToSpeechRepository. Each call to get() takes one value from every
 * provider in that order and hands them to newInstance, which calls the constructor directly.
 * Whether the same dependency objects come back each time depends only on the providers supplied.
 */
package ru.altato.pricechecker.init;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.altato.pricechecker.LicenseChecker;
import ru.altato.pricechecker.data.tts.TextToSpeechRepository;
import ru.altato.toolbox.api.serial.SerialRepository;

public final class MainInitializer_Factory implements Factory<MainInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<SerialRepository> serialRepositoryProvider;

  private final Provider<LicenseChecker> licenseCheckerProvider;

  private final Provider<TextToSpeechRepository> textToSpeechRepositoryProvider;

  public MainInitializer_Factory(Provider<Context> contextProvider,
      Provider<SerialRepository> serialRepositoryProvider,
      Provider<LicenseChecker> licenseCheckerProvider,
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.serialRepositoryProvider = serialRepositoryProvider;
    this.licenseCheckerProvider = licenseCheckerProvider;
    this.textToSpeechRepositoryProvider = textToSpeechRepositoryProvider;
  }

  @Override
  public MainInitializer get() {
    // A new MainInitializer is built on every call and nothing is cached here, so any
    // single-instance scoping must come from the provider that wraps this factory.
    return newInstance(contextProvider.get(), serialRepositoryProvider.get(), licenseCheckerProvider.get(), textToSpeechRepositoryProvider.get());
  }

  public static MainInitializer_Factory create(Provider<Context> contextProvider,
      Provider<SerialRepository> serialRepositoryProvider,
      Provider<LicenseChecker> licenseCheckerProvider,
      Provider<TextToSpeechRepository> textToSpeechRepositoryProvider) {
    return new MainInitializer_Factory(contextProvider, serialRepositoryProvider, licenseCheckerProvider, textToSpeechRepositoryProvider);
  }

  /**
   * Skips the providers entirely, so a component or a test can pass already-built dependencies
   * straight to the constructor.
   */
  public static MainInitializer newInstance(Context context, SerialRepository serialRepository,
      LicenseChecker licenseChecker, TextToSpeechRepository textToSpeechRepository) {
    return new MainInitializer(context, serialRepository, licenseChecker, textToSpeechRepository);
  }
}
