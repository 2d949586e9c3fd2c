/*
 * Dagger Factory that builds InjectionWorkerFactory from a map keyed by worker class, whose values
 * are providers of ChildWorkerFactory. It keeps the map's Provider rather than the map itself, so
 * each get builds a new InjectionWorkerFactory from whatever map the provider returns at that
 * moment.
 */
package ru.altato.pricechecker.global_di.worker;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InjectionWorkerFactory_Factory implements Factory<InjectionWorkerFactory> {
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> factoriesProvider;

  public InjectionWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> factoriesProvider) {
    this.factoriesProvider = factoriesProvider;
  }

  @Override
  public InjectionWorkerFactory get() {
    return newInstance(factoriesProvider.get());
  }

  public static InjectionWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>>> factoriesProvider) {
    return new InjectionWorkerFactory_Factory(factoriesProvider);
  }

  // Builds an InjectionWorkerFactory straight from an already resolved map, with no Provider
  // involved.
  public static InjectionWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<ChildWorkerFactory>> factories) {
    return new InjectionWorkerFactory(factories);
  }
}
