/*
 * Supplies UpdateResultsDao to Dagger. get takes an UpdateResultsDatabase from its provider and
 * passes it to the companion's provideUpdatesDao method, then checks the result. The static create
 * and provideUpdatesDao methods let callers build the factory or obtain the DAO without an
 * instance.
 */
package ru.altato.pricechecker.data.update_results;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.altato.pricechecker.data.update_results.db.UpdateResultsDao;
import ru.altato.pricechecker.data.update_results.db.UpdateResultsDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class UpdateResultsModule_Companion_ProvideUpdatesDaoFactory implements Factory<UpdateResultsDao> {
  private final Provider<UpdateResultsDatabase> dbProvider;

  public UpdateResultsModule_Companion_ProvideUpdatesDaoFactory(
      Provider<UpdateResultsDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public UpdateResultsDao get() {
    return provideUpdatesDao(dbProvider.get());
  }

  public static UpdateResultsModule_Companion_ProvideUpdatesDaoFactory create(
      Provider<UpdateResultsDatabase> dbProvider) {
    return new UpdateResultsModule_Companion_ProvideUpdatesDaoFactory(dbProvider);
  }

  public static UpdateResultsDao provideUpdatesDao(UpdateResultsDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DAO is never handed to an injection site.
    return Preconditions.checkNotNullFromProvides(UpdateResultsModule.Companion.provideUpdatesDao(db));
  }
}
