// Stand-in for ru.altato.utils.LicenseRequest of the maker's utils library (not served).
// It stands in for the licence app, which is not part of this project: every request is answered
// with an error, so no licence key comes from it.
package ru.altato.utils

import android.content.Context

class LicenseRequest {

    interface IResponse {
        fun onError(e: Throwable)
        fun onResult(data: ByteArray)
    }

    fun requireLocal(code: String, serial: String, context: Context, callback: IResponse) {
        callback.onError(IllegalStateException("Licence app is not available (licence $code)"))
    }
}
