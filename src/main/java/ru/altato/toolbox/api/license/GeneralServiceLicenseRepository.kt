/*
 * Checks the app license by asking an external service, via a broadcast, to write a license file,
 * then verifying that file's bytes with an RSA public key against the serial number.
 * refreshLicense bounds the exchange with a timeout and keeps the previous license on any failure.
 * The file is read only after the receiver reports success, and the receiver is unregistered once
 * the flow ends.
 */
package ru.altato.toolbox.api.license

import android.content.Context
import android.util.Log

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withTimeout

import kotlin.coroutines.coroutineContext

import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.api.log.LogcatLogger.logcat
import ru.altato.toolbox.api.serial.Serial
import ru.altato.toolbox.internal.license.PublicKeyConverter
import ru.altato.utils.GsLicenseReceiver
import ru.altato.utils.LicenseChecker
import ru.altato.utils.sendLicenseRequest

class GeneralServiceLicenseRepository(private val context: Context) : LicenseRepository {

    /**
     * Starts inactive and is replaced only by a check that completes.
     */
    override var license: License = License(false)
        private set

    override suspend fun refreshLicense(serial: Serial) {
        try {
            license = withTimeout(LICENSE_TIMEOUT_IN_MILLIS) {
                awaitLicense(serial)
            }
        } catch (e: Throwable) {
            // Rethrows if the caller's coroutine was cancelled, so cancellation is not swallowed
            // as a failed check; a timeout from withTimeout is only logged.
            coroutineContext.ensureActive()
            logcat(Log::e, "Не удалось проверить лицензию: ${e.stackTraceToString()}")
        }

    }

    private suspend fun awaitLicense(serial: Serial): License {
        val licKey = awaitLicenseKeyFromGeneralService()
        val pubKey = PublicKeyConverter.convertStringToRSAPublicKey(AppInfo.licensePublicKey)
        val isValid = LicenseChecker(pubKey, serial.number, licKey).result
        return License(isValid)
    }

    private suspend fun awaitLicenseKeyFromGeneralService(): ByteArray {
        // Suspends until the receiver reports that the license file has been written
        callbackFlow<Unit> {
            val callback = object : GsLicenseReceiver.IReceiverCallback {

                override fun onError(context: Context, error: String) {
                    throw RuntimeException(error)
                }

                override fun onSuccess(context: Context) {
                    // Closing the flow lets collect() return normally, which is what allows the
                    // file to be read.
                    close()
                }
            }
            val receiver = GsLicenseReceiver(LICENSE_FILE_NAME, callback)
            // The receiver is registered before the request is sent so that a fast reply is not
            // missed.
            context.registerReceiver(receiver, receiver.intentFilter)
            sendLicenseRequest(context, AppInfo.appCode.utilsAppCode)
            awaitClose {
                // Runs when the flow closes or is cancelled by the timeout, so the receiver is
                // removed in both cases.
                context.unregisterReceiver(receiver)
            }
        }.collect()
        return context.openFileInput(LICENSE_FILE_NAME).use { it.readBytes() }
    }


    private companion object {

        @Deprecated("")
        const val LICENSE_TIMEOUT_IN_MILLIS = 2000L

        @Deprecated("")
        val LICENSE_FILE_NAME: String by lazy {
            AppInfo.appCode.utilsAppCode.licName + ".lcn"
        }
    }
}
