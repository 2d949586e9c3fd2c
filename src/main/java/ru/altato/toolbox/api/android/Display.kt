/*
 * Gives the screen width and height in pixels from system display metrics fetched once, when this
 * file's top-level code is first used.
 */
package ru.altato.toolbox.api.android

import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Параметры дисплея устройства
 *
 */

private val displayMetrics = Resources.getSystem().displayMetrics

fun getDisplayHeight(): Int
{
	return displayMetrics.heightPixels
}

fun getDisplayWidth(): Int
{
	return displayMetrics.widthPixels
}
