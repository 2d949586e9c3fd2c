/*
 * Dagger wiring for stored update results. Requests for UpdateResultsRepository are served by
 * DefaultUpdateResultsRepository, while the Room database and its DAO are each created once per
 * singleton component.
 */
package ru.altato.pricechecker.data.update_results

import android.content.Context
import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import ru.altato.pricechecker.data.update_results.db.UpdateResultsDao
import ru.altato.pricechecker.data.update_results.db.UpdateResultsDatabase
import ru.altato.pricechecker.data.update_results.repository.DefaultUpdateResultsRepository
import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository

@Module
abstract class UpdateResultsModule {
    @Binds
    abstract fun bindUpdatesRepository(impl: DefaultUpdateResultsRepository): UpdateResultsRepository

    companion object {

        @Singleton
        @Provides
        fun provideUpdatesDatabase(context: Context): UpdateResultsDatabase {
            return UpdateResultsDatabase.build(context)
        }

        @Singleton
        @Provides
        fun provideUpdatesDao(db: UpdateResultsDatabase): UpdateResultsDao {
            return db.updateResultsDao()
        }
    }
}
