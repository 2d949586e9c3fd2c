/*
 * Decides whether the app is licensed by obtaining a license key and checking it against the
 * device serial number with an RSA public key. refreshLicense bounds the whole check by a timeout
 * and publishes the result as license. The key is read from a cache file when present; otherwise
 * it is requested through a callback and written to that file.
 */
package ru.altato.toolbox.api.license

import android.content.Context
import android.util.Log

import java.io.File

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.single

import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.api.log.LogcatLogger
import ru.altato.toolbox.api.serial.Serial
import ru.altato.toolbox.internal.license.PublicKeyConverter
import ru.altato.utils.LicenseChecker
import ru.altato.utils.LicenseRequest

class ApkLicenseRepository(private val context: Context) : LicenseRepository {
    companion object {
        @Deprecated("delete this since we should depend upon network and its latency")
        const val ASYNC_TIMEOUT_IN_MILLIS = 2000L

        @Deprecated("TODO remove utils code and use appCode instead")
        val LICENCE_CODE by lazy { AppInfo.appCode.utilsAppCode.licName }
    }

    /**
     * Starts inactive and changes only when a refresh completes, so a failed or timed-out refresh
     * keeps the last value.
     */
    override var license: License = License(active = false)
        private set

    /**
     * Once this file exists, later refreshes read it instead of requesting a key.
     */
    private val cachedLicenseKey =
        File(context.cacheDir.canonicalPath + "/$LICENCE_CODE.lcn")

    override suspend fun refreshLicense(serial: Serial) {
        try {
            license = withTimeout(ASYNC_TIMEOUT_IN_MILLIS) {
                awaitLicense(serial)
            }
        } catch (e: Throwable) {
            // Rethrows only if this coroutine itself was cancelled; a timeout from withTimeout
            // leaves the caller active, so it is logged like any other failure.
            coroutineContext.ensureActive()
            LogcatLogger.logcat(this, Log::e, "Не удалось проверить лицензию: ${e.stackTraceToString()}")
        }
    }

    private suspend fun awaitLicense(serial: Serial): License {
        // A key cached earlier is reused; otherwise it is requested from the license APK and cached.
        val licenceKey = if (cachedLicenseKey.exists()) {
            cachedLicenseKey.readBytes()
        } else {
            LicenseRequest().awaitLicenseKeyFromLicenseApk(serial, context).also {
                cachedLicenseKey.writeBytes(it)
            }
        }

        val licensePublicKey = PublicKeyConverter.convertStringToRSAPublicKey(
            AppInfo.licensePublicKey
        )
        val licenseValidator = LicenseChecker(
            licensePublicKey,
            serial.number,
            licenceKey
        )

        val license = licenseValidator.result

        return License(active = license)
    }

    /**
     * Turns the callback request into a suspend call: onResult sends the key and closes the flow,
     * so single() returns that one key.
     */
    private suspend fun LicenseRequest.awaitLicenseKeyFromLicenseApk(
        serial: Serial,
        context: Context,
    ): ByteArray = callbackFlow {
        val callback = object : LicenseRequest.IResponse {
            override fun onError(e: Throwable) {
                throw e
            }

            override fun onResult(data: ByteArray) {
                trySend(data)
                close()
            }
        }
        requireLocal(LICENCE_CODE, serial.number, context, callback)

        // Keeps the producer open until onResult closes it; callbackFlow fails if its block
        // returns without this.
        awaitClose()
    }.single()
}
