/*
 * Listens for confirmation or error broadcasts and schedules a periodic RegisterWorker job that
 * carries this instance's id, the package name and the given file paths. start registers the
 * receiver and enqueues the work, and stop undoes both, so start must run first. A matching
 * confirmation calls stop and sets success, so later stop calls do nothing.
 */
package ru.altato.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.workDataOf
import java.io.File
import java.util.concurrent.TimeUnit

private const val TAG = "ExternalLogsRegisterer"
private const val ACTION_REGISTER_EXTERNAL_LOGGER_CONFIRMED = "ru.altato.ACTION_REGISTER_EXTERNAL_LOGGER_CONFIRMED"
private const val ACTION_REGISTER_EXTERNAL_LOGGER_ERROR = "ru.altato.ACTION_REGISTER_EXTERNAL_LOGGER_ERROR"

class ExternalLogsRegisterer(
    private val context: Context,
    private val files: Collection<File>,
) : BroadcastReceiver() {

    /**
     * Tags this instance, e.g. package "a.b" at 1000 ms gives "a.b1000", so replies meant for
     * other instances are ignored.
     */
    private val id: String = context.packageName + System.currentTimeMillis()
    private var workRequest: WorkRequest? = null
    private var success: Boolean = false

    fun start() {
        val intentFilter = IntentFilter().apply {
            addAction(ACTION_REGISTER_EXTERNAL_LOGGER_CONFIRMED)
            addAction(ACTION_REGISTER_EXTERNAL_LOGGER_ERROR)
        }
        context.registerReceiver(this, intentFilter)

        val data = workDataOf(
            "id" to id,
            "tag" to context.packageName,
            "files" to files.map { it.path }.toTypedArray(),
        )
        // WorkManager raises periodic intervals below its 15-minute minimum to that minimum, so
        // this work repeats at least that far apart.
        workRequest = PeriodicWorkRequest.Builder(RegisterWorker::class.java, 5, TimeUnit.MINUTES)
            .setInputData(data)
            .build()

        // The job keeps repeating until stop cancels it by this request's id.
        WorkManager.getInstance(context).enqueue(workRequest!!)
    }

    fun stop() {
        // A confirmation has stopped it already.
        if (success) return
        context.unregisterReceiver(this)
        // Null only if start never ran, in which case there is nothing to cancel.
        workRequest?.id?.let {
            WorkManager.getInstance(context).cancelWorkById(it)
        }
    }

    override fun onReceive(context: Context?, intent: Intent) {
        // Both actions must carry the matching id, and anything else is dropped silently.
        if (intent.getStringExtra("id") == id) {
            when (intent.action) {
                ACTION_REGISTER_EXTERNAL_LOGGER_CONFIRMED -> {
                    // stop runs while success is still false, so it really unregisters and cancels
                    // before the flag blocks later calls.
                    stop()
                    success = true
                }

                else -> {
                    Log.w(
                        TAG,
                        "Error registering external logger: %s".format(intent.getStringExtra("reason"))
                    )
                }
            }
        }
    }
}
