/*
 * Runs a background data refresh through WorkManager: each run asks the injected chooser for an
 * updater, logs its method and blocks until its updateData finishes. The companion either
 * schedules a unique periodic job under workId or queues a single unnamed run. The assisted
 * Factory lets Dagger build the worker with the context and params that WorkManager supplies.
 */
package ru.altato.pricechecker

import android.content.Context
import android.util.Log

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.runBlocking

import ru.altato.pricechecker.data.updater.Updater
import ru.altato.pricechecker.global_di.worker.ChildWorkerFactory
import ru.altato.toolbox.api.log.LogcatLogger.logcat

class RefreshInventoryDataWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted params: WorkerParameters,
    private val updaterChooser: Updater.UpdaterChooser
) : Worker(
    context, params
) {

    override fun doWork(): Result {
        return try {
            val updater = updaterChooser.chooseUpdater()
            logcat(Log::i, "Метод обновления: ${updater.method}")
            // Worker.doWork is synchronous and already runs on a background thread, so blocking
            // here is how the suspend update is awaited.
            runBlocking {
                updater.updateData()
            }
            Result.success()
        } catch (t: Throwable) {
            logcat(Log::e, "${t.message}\n\n---------\n\n${t.stackTraceToString()}")
            // Failures are logged but still reported as success, so WorkManager does not retry
            // this run and a periodic schedule simply waits for its next interval.
            return Result.success()
        }
    }

    companion object {
        fun setup(
            applicationContext: Context,
            refreshIntervalInSeconds: Long
        ) {
            // WorkManager raises intervals below its fifteen-minute periodic minimum, so a value
            // of 60 seconds still runs about every fifteen minutes.
            val request = PeriodicWorkRequestBuilder<RefreshInventoryDataWorker>(
                refreshIntervalInSeconds,
                TimeUnit.SECONDS
            ).build()

            WorkManager
                .getInstance(applicationContext)
                .enqueueUniquePeriodicWork(workId, ExistingPeriodicWorkPolicy.REPLACE, request)
        }

        fun queueOneTimeWork(applicationContext: Context) {
            val request = OneTimeWorkRequestBuilder<RefreshInventoryDataWorker>()
                .build()
            // No unique name is used, so repeated calls queue separate runs, which may overlap
            // with the periodic job.
            WorkManager
                .getInstance(applicationContext)
                .enqueue(request)
        }

        @AssistedFactory
        interface Factory : ChildWorkerFactory {
            override fun create(
                context: Context,
                params: WorkerParameters
            ): RefreshInventoryDataWorker
        }

        /**
         * Unique name shared by every periodic schedule that setup creates.
         */
        const val workId = "refresh_data_work"
    }
}
