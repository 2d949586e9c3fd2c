/*
 * Builds DefaultTextToSpeechRepository objects for Dagger from a Context provider. The static
 * create and newInstance methods let callers get a factory or a repository without calling the
 * constructors themselves.
 */
package ru.altato.pricechecker.data.tts;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DefaultTextToSpeechRepository_Factory implements Factory<DefaultTextToSpeechRepository> {
  private final Provider<Context> contextProvider;

  public DefaultTextToSpeechRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultTextToSpeechRepository get() {
    // Each call asks the provider for a Context and builds a new repository. The factory keeps no
    // instance between calls.
    return newInstance(contextProvider.get());
  }

  public static DefaultTextToSpeechRepository_Factory create(Provider<Context> contextProvider) {
    return new DefaultTextToSpeechRepository_Factory(contextProvider);
  }

  public static DefaultTextToSpeechRepository newInstance(Context context) {
    return new DefaultTextToSpeechRepository(context);
  }
}
