// Stand-in for ru.altato.utils.Serial of the maker's utils library (not served).
// Reads the device serial (the app asks for READ_PHONE_STATE for it) and reports it through the callback;
// a serial read once is kept in the given preferences and reported when a later read is refused.
// A device without a serial (Build.UNKNOWN) reports null.
package ru.altato.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build

class Serial private constructor(private val preferences: SharedPreferences) {

    interface ISerialGetCallback {
        fun onError(thr: Throwable)
        fun onResult(serial: String?)
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getSerialNum(context: Context, callback: ISerialGetCallback) {
        val serial = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else @Suppress("DEPRECATION") Build.SERIAL
        } catch (e: SecurityException) {
            val stored = preferences.getString(KEY_SERIAL, null)
            if (stored == null) {
                callback.onError(e)
                return
            }
            stored
        }
        if (serial == null || serial == Build.UNKNOWN) {
            callback.onResult(null)
            return
        }
        preferences.edit().putString(KEY_SERIAL, serial).apply()
        callback.onResult(serial)
    }

    companion object {
        private const val KEY_SERIAL = "serial"

        fun get(preferences: SharedPreferences): Serial = Serial(preferences)
    }
}
