/*
 * Lets callers pass the delay first, so a Runnable lambda can trail the call.
 */
package ru.altato.toolbox.api.android

import android.os.Handler

fun Handler.postDelayed(delayMillis: Long, r: Runnable) =
	this.postDelayed(r, delayMillis)
