/*
 * Passes only boot-completed broadcasts with a non-null context to the subclass's onBootComplete;
 * any other action, or a null context or intent, is ignored.
 */
package ru.altato.toolbox.api.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

abstract class BootCompleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null || intent.action != Intent.ACTION_BOOT_COMPLETED) return
        onBootComplete(context)
    }

    abstract fun onBootComplete(context: Context)
}
