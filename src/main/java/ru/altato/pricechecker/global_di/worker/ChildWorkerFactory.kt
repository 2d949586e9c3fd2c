package ru.altato.pricechecker.global_di.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

/**
 * Builds one worker class with its injected dependencies; InjectionWorkerFactory picks it by class.
 */
interface ChildWorkerFactory {
    fun create(context: Context, params: WorkerParameters): ListenableWorker
}
