package ru.altato.toolbox.api.android

import android.content.Context
import android.util.Log
import ru.altato.toolbox.api.log.LogcatLogger

/**
 * Запустить стороннее приложение
 *
 * @param appPackageName пакет приложения
 */
fun Context.launchAnotherApplication(appPackageName: String)
{
	with(LogcatLogger) {
		logcat(Log::i, "Запуск приложения $appPackageName")
	}

	// getLaunchIntentForPackage returns null when the package is missing or has no launch
	// activity, and then nothing is started.
	packageManager.getLaunchIntentForPackage(appPackageName)?.let { startActivity(it) }
}
