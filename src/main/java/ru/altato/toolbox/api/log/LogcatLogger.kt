/*
 * Sends "receiver message" under one whitespace-free tag, built from the app name, to a
 * caller-given log function and returns its result.
 */
package ru.altato.toolbox.api.log

import ru.altato.toolbox.api.app.AppInfo

object LogcatLogger {

    val logTag = ("|SCANCODE|" + AppInfo.applicationName + "|")
            .filter { !it.isWhitespace() }

    fun Any.logcat(log: (tag: String, msg: String) -> Int, msg: String): Int {
        return log(logTag, "$this $msg")
    }

    @JvmName("logcatOf")
    fun logcat(receiver: Any, log: (tag: String, msg: String) -> Int, msg: String) = receiver.logcat(log, msg)

}
