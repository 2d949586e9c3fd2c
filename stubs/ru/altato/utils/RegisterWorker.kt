// Stand-in for ru.altato.utils.RegisterWorker of the maker's utils library (not served).
// The worker ExternalLogsRegisterer enqueues: it sends the external logger app the registration request
// built from its input data (id, tag, files). The app confirms with a broadcast carrying the same id.
package ru.altato.utils

import android.content.Context
import android.content.Intent
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Экшен запроса регистрации логов у внешнего логгера */
const val ACTION_REGISTER_EXTERNAL_LOGGER = "ru.altato.ACTION_REGISTER_EXTERNAL_LOGGER"

class RegisterWorker(
    context: Context,
    params: WorkerParameters,
) : Worker(context, params) {

    override fun doWork(): Result {
        val id = inputData.getString("id") ?: return Result.failure()
        applicationContext.sendBroadcast(
            Intent(ACTION_REGISTER_EXTERNAL_LOGGER)
                .putExtra("id", id)
                .putExtra("tag", inputData.getString("tag"))
                .putExtra("files", inputData.getStringArray("files") ?: emptyArray())
        )
        return Result.success()
    }
}
