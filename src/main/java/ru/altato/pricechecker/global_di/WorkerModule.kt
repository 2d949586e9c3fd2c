/*
 * Binds InjectionWorkerFactory as WorkManager's WorkerFactory. It also puts
 * RefreshInventoryDataWorker's companion Factory into the class-keyed map that
 * InjectionWorkerFactory reads, so any worker class left out of this map gets null from
 * createWorker.
 */
package ru.altato.pricechecker.global_di

import androidx.work.WorkerFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import ru.altato.pricechecker.RefreshInventoryDataWorker
import ru.altato.pricechecker.global_di.worker.ChildWorkerFactory
import ru.altato.pricechecker.global_di.worker.InjectionWorkerFactory
import ru.altato.pricechecker.global_di.worker.WorkerKey

@Module
internal abstract class WorkerModule {

    @Binds
    abstract fun bindWorkerFactory(factory: InjectionWorkerFactory): WorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(RefreshInventoryDataWorker::class)
    abstract fun bindRefreshInventoryDataWorkerFactory(
        factory: RefreshInventoryDataWorker.Companion.Factory
    ): ChildWorkerFactory
}
