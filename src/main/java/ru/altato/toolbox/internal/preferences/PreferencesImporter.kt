/*
 * Applies exported settings to a list of preference objects. importPreferences throws when the
 * payload comes from another application, but only logs warnings on app or Toolbox version
 * mismatches. For each given preferences object it looks up a category by the class's simple name
 * and passes that category's values to writePrefs. writePrefs turns each JSON primitive into a
 * typed value and hands the resulting map to setFromMap.
 */
package ru.altato.toolbox.internal.preferences

import android.util.Log
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.api.log.LogcatLogger
import ru.altato.toolbox.api.preferences.ToolboxPreferences
import ru.altato.toolbox.api.preferences.exception.PreferencesSetFromMapException
import ru.altato.toolbox.api.preferences.exception.PreferencesWrongAppException

internal class PreferencesImporter {
    @Throws(PreferencesSetFromMapException::class, PreferencesWrongAppException::class)
    fun importPreferences(payload: PreferencesPayload, prefs: List<ToolboxPreferences>) {
        // This is the only check that stops the import, and it runs before any preferences are
        // written.
        if (payload.appName != AppInfo.applicationName) {
            LogcatLogger.logcat(
                this,
                Log::e,
                "Попытка импорта настроек приложения ${payload.appName}"
            )
            throw PreferencesWrongAppException(AppInfo.applicationName, payload.appName)
        }

        // A version difference is only logged, and the import continues.
        if (payload.appVersion != AppInfo.version) {
            LogcatLogger.logcat(
                this,
                Log::w,
                "Версия приложения не соответствует версии приложения в импортируемых настройках:\n" +
                        "Приложение: ${AppInfo.version}\nИмпортируется: ${payload.appVersion}"
            )
        }

        // 100 is the Toolbox version code of this build
        if (payload.toolboxVersionCode != 100) {
            LogcatLogger.logcat(
                this,
                Log::w,
                "Версия Toolbox не соответствует версии Toolbox в импортируемых настройках:\n" +
                        "Toolbox: 100\nИмпортируется: ${payload.toolboxVersionCode}"
            )
        }

        // The runtime class's simple name is the lookup key, so exported category names must match
        // class names. A missing category is logged and skipped while the others still import. An
        // exception from setFromMap ends the loop, and categories written before it stay written.
        prefs.forEach {
            val category = it::class.java.simpleName
            val categoryPrefs = payload.settings[category]
            if (categoryPrefs != null) {
                writePrefs(it, categoryPrefs)
            } else {
                LogcatLogger.logcat(
                    this,
                    Log::w,
                    "Не найдены настройки категории $category"
                )
            }
        }
    }

    @Throws(PreferencesSetFromMapException::class)
    private fun writePrefs(prefs: ToolboxPreferences, newValues: JsonElement) {
        // jsonObject throws IllegalArgumentException when a category is not a JSON object, and
        // jsonPrimitive throws when a value is an array or object.
        val map = newValues.jsonObject.map { (key, value) ->
            key to value.jsonPrimitive.run {
                // Order decides the type: 5 stays Int, 3000000000 overflows Int and becomes Long,
                // true becomes Boolean, 1.5 becomes Float. Quoted values and anything else stay as
                // text, and JsonNull gives null.
                content.takeIf { isString } ?: runCatching { int }.getOrNull()
                    ?: runCatching { long }.getOrNull()
                    ?: runCatching { boolean }.getOrNull()
                    ?: runCatching { float }.getOrNull()
                    ?: contentOrNull
            }
        }.toMap()
        // Values from JsonNull arrive here as null entries in the map.
        prefs.setFromMap(map)
    }
}
