/*
 * Builds ApplicationInitializer instances for Dagger from two providers, one for a Context and one
 * for a WorkerFactory. get() asks both providers again on every call and passes the results to the
 * constructor, so whether instances are shared depends only on the providers handed to create or
 * the constructor.
 */
package ru.altato.pricechecker.init;

import android.content.Context;

import androidx.work.WorkerFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationInitializer_Factory implements Factory<ApplicationInitializer> {
  private final Provider<Context> contextProvider;

  private final Provider<WorkerFactory> workerFactoryProvider;

  public ApplicationInitializer_Factory(Provider<Context> contextProvider,
      Provider<WorkerFactory> workerFactoryProvider) {
    this.contextProvider = contextProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  @Override
  public ApplicationInitializer get() {
    // Context is fetched first and WorkerFactory second, matching the constructor's argument
    // order.
    return newInstance(contextProvider.get(), workerFactoryProvider.get());
  }

  public static ApplicationInitializer_Factory create(Provider<Context> contextProvider,
      Provider<WorkerFactory> workerFactoryProvider) {
    return new ApplicationInitializer_Factory(contextProvider, workerFactoryProvider);
  }

  public static ApplicationInitializer newInstance(Context context,
      WorkerFactory workerFactory) {
    return new ApplicationInitializer(context, workerFactory);
  }
}
