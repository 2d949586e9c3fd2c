/*
 * Supplies UpdateResultsDatabase to Dagger. get takes a Context from its provider and passes it to
 * the companion's provideUpdatesDatabase method, then checks the result. The static create and
 * provideUpdatesDatabase methods give the factory or the database without an instance.
 */
package ru.altato.pricechecker.data.update_results;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altato.pricechecker.data.update_results.db.UpdateResultsDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateResultsModule_Companion_ProvideUpdatesDatabaseFactory implements Factory<UpdateResultsDatabase> {
  private final Provider<Context> contextProvider;

  public UpdateResultsModule_Companion_ProvideUpdatesDatabaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateResultsDatabase get() {
    return provideUpdatesDatabase(contextProvider.get());
  }

  public static UpdateResultsModule_Companion_ProvideUpdatesDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new UpdateResultsModule_Companion_ProvideUpdatesDatabaseFactory(contextProvider);
  }

  public static UpdateResultsDatabase provideUpdatesDatabase(Context context) {
    // A null return from the module method becomes a NullPointerException here, so the database
    // never reaches a caller as null.
    return Preconditions.checkNotNullFromProvides(UpdateResultsModule.Companion.provideUpdatesDatabase(context));
  }
}
