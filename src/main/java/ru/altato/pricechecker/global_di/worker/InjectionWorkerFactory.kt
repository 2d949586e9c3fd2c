package ru.altato.pricechecker.global_di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

@Singleton
class InjectionWorkerFactory @Inject constructor(
    private val factories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<ChildWorkerFactory>>
) : WorkerFactory() {

    /**
     * A worker class with no factory in the map gives null, and WorkManager then builds it itself
     * through its (Context, WorkerParameters) constructor.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val factory = factories.entries.firstOrNull { it.key.name == workerClassName }?.value
            ?: return null
        return factory.get().create(appContext, workerParameters)
    }
}
