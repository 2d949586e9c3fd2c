/*
 * Takes a licence broadcast and either reports its error or saves the licence into a private app
 * file named licenseFileName, then tells the callback how it went. The licence extra may be a raw
 * byte array written directly or a Uri whose content is copied through the content resolver. The
 * caller registers the receiver with intentFilter, which matches only ACTION_GET_LICENCE.
 */
package ru.altato.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import java.io.IOException

class GsLicenseReceiver(
    private val licenseFileName: String,
    private val callback: IReceiverCallback,
) : BroadcastReceiver() {

    /**
     * Gets the outcome, with error carrying either the sender's error text or the caught
     * exception's string.
     */
    interface IReceiverCallback {
        fun onError(context: Context, error: String)
        fun onSuccess(context: Context)
    }

    val intentFilter: IntentFilter = IntentFilter(ACTION_GET_LICENCE)

    override fun onReceive(context: Context, intent: Intent) {
        // An error extra wins over any licence extra, and a null error string produces no callback
        // at all.
        if (intent.hasExtra(EXTRA_ERROR)) {
            intent.getStringExtra(EXTRA_ERROR)?.let { error ->
                callback.onError(context, error)
            }
            return
        }
        if (intent.hasExtra(EXTRA_LICENCE)) {
            // Values of any other type fall through with no callback.
            when (val licence = intent.extras?.get(EXTRA_LICENCE)) {
                is ByteArray ->
                    try {
                        context.openFileOutput(licenseFileName, Context.MODE_PRIVATE).use { fos ->
                            fos.write(licence)
                            // Called before the stream is closed by use.
                            callback.onSuccess(context)
                        }
                    } catch (e: Exception) {
                        // Any exception from opening or writing is reported as a string rather
                        // than rethrown.
                        callback.onError(context, e.toString())
                    }

                is Uri -> {
                    try {
                        saveFileByUri(context, licence)
                        callback.onSuccess(context)
                    } catch (e: Exception) {
                        callback.onError(context, e.toString())
                    }
                }
            }
        }
    }

    /**
     * Метод копирует файл по uri в текущую директорию
     * @param context контекст
     * @param uri uri на получаемый файл
     */
    @Throws(IOException::class)
    private fun saveFileByUri(context: Context, uri: Uri) {
        // With no path, the method returns without opening or writing the file.
        if (uri.path == null) {
            return
        }
        context.openFileOutput(licenseFileName, Context.MODE_PRIVATE).use { fos ->
            val inputStream = context.contentResolver.openInputStream(uri)
            // If the resolver returns null, nothing is copied, and the file opened in private mode
            // stays empty.
            inputStream?.use { inputStream ->
                inputStream.copyTo(fos)
            }
        }
    }

    companion object {
        /** Экшен запроса на получение лицензии */
        const val ACTION_GET_LICENCE = "get_license"

        /** Ключ параметра-ошибки из запроса на получение лицензии */
        const val EXTRA_ERROR = "error"

        /** Ключ параметра-лицензии из запроса на получение лицензии */
        const val EXTRA_LICENCE = "extra_license"
    }
}
