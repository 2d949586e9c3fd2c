/*
 * Converts dp to pixels with the system density; at density 1.5, the Int 3.dp truncates 4.5 to 4.
 */
package ru.altato.toolbox.api.android

import android.content.res.Resources
import android.util.DisplayMetrics

private val displayMetrics = Resources.getSystem().displayMetrics

val Int.dp get() = (this * displayMetrics.density).toInt()
val Float.dp get() = this * displayMetrics.density
val Double.dp get() = this * displayMetrics.density
