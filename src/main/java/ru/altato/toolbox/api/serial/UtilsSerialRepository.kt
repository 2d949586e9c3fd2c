/*
 * Fetches a serial number from a callback-based utility, bridged into a coroutine and bounded by a
 * timeout. refreshSerial stores a non-null result in serial; null results, timeouts and errors are
 * only logged and leave the previous value.
 */
package ru.altato.toolbox.api.serial

import android.content.Context
import android.util.Log

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.single

import ru.altato.toolbox.api.log.LogcatLogger

class UtilsSerialRepository(
    private val context: Context,
) : SerialRepository {

    override var serial: Serial = Serial.NO_SERIAL
        private set

    /**
     * Lazy, so the preferences are opened only on the first refresh.
     */
    private val serialUtils: ru.altato.utils.Serial by lazy {
        ru.altato.utils.Serial.get(context.getSharedPreferences("serial_prefs", Context.MODE_PRIVATE))
    }

    override suspend fun refreshSerial() {
        try {
            // A callback slower than 1000 ms makes withTimeout throw, which the catch below logs.
            val s = withTimeout(ASYNC_TIMEOUT_IN_MILLIS) {
                awaitSerial(context)
            }
            if (s != null) {
                serial = Serial(s)
            } else {
                LogcatLogger.logcat(this, Log::e, "Не удалось получить серийный номер: номер отсутствует.")
            }
        } catch (e: Throwable) {
            // Rethrows if the caller itself was cancelled, so that cancellation is not swallowed
            // as a logged error.
            currentCoroutineContext().ensureActive()
            LogcatLogger.logcat(this, Log::e, "Не удалось получить серийный номер: " + e.stackTraceToString())
        }
    }

    private suspend fun awaitSerial(context: Context): String? = callbackFlow<String?> {
        val callback = object : ru.altato.utils.Serial.ISerialGetCallback {
            override fun onError(thr: Throwable) = throw thr
            override fun onResult(serial: String?) {
                trySend(serial)
                // Closing ends the flow, letting single() return the one value sent.
                close()
            }
        }
        serialUtils.getSerialNum(context, callback)
        awaitClose()
    }.single()

    private companion object {
        @Deprecated("Заменить на задаваемый параметр.")
        const val ASYNC_TIMEOUT_IN_MILLIS = 1000L
    }
}
