// Stand-in for ru.altato.utils.sendLicenseRequest of the maker's utils library (not served).
// Sends the licence request broadcast that the General Service app would answer with GsLicenseReceiver's
// ACTION_GET_LICENCE; nothing in this project answers it.
package ru.altato.utils

import android.content.Context
import android.content.Intent

/** Экшен запроса лицензии у General Service */
const val ACTION_REQUEST_LICENCE = "request_license"

/** Ключ параметра с именем лицензии */
const val EXTRA_LICENCE_NAME = "license_name"

/** Ключ параметра с пакетом запрашивающего приложения */
const val EXTRA_PACKAGE = "package"

fun sendLicenseRequest(context: Context, appCode: AppCode) {
    context.sendBroadcast(
        Intent(ACTION_REQUEST_LICENCE)
            .putExtra(EXTRA_LICENCE_NAME, appCode.licName)
            .putExtra(EXTRA_PACKAGE, context.packageName)
    )
}
