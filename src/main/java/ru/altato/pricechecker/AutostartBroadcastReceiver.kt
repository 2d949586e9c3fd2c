/*
 * Launches SplashActivity in a new task from the onBootComplete callback, but only while the
 * stored autostart preference is on.
 */
package ru.altato.pricechecker

import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.altato.pricechecker.data.preferences.ApplicationPreferences
import ru.altato.pricechecker.ui.SplashActivity

@AndroidEntryPoint
class AutostartBroadcastReceiver : Hilt_AutostartBroadcastReceiver() {

    @Inject
    lateinit var preferences: ApplicationPreferences

    override fun onBootComplete(context: Context) {
        if (preferences.autostart) {
            val intent = Intent(Intent.ACTION_MAIN).apply {
                setClass(context, SplashActivity::class.java)
                // The context passed to a receiver is not an Activity, so Android requires
                // FLAG_ACTIVITY_NEW_TASK here or startActivity throws.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }
}
