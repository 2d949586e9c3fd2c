/*
 * Exports a group of ToolboxPreferences to a JSON string and imports them back. Export reads each
 * one into a map, nests those maps in one JSON object, and wraps it with app name, app version and
 * toolbox version code. Import decodes that payload and passes it, with the same preferences, to
 * PreferencesImporter.
 */
package ru.altato.toolbox.api.preferences

import kotlinx.serialization.json.Json
import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.api.preferences.exception.PreferencesSetFromMapException
import ru.altato.toolbox.api.preferences.exception.PreferencesWrongAppException
import ru.altato.toolbox.internal.preferences.PreferencesImporter
import ru.altato.toolbox.internal.preferences.PreferencesPayload
import ru.altato.toolbox.internal.preferences.toJsonObject

class PreferencesJsonAdapter(
    private vararg val preferences: ToolboxPreferences,
) {
    private val importer = PreferencesImporter()

    fun exportToJson(): String {
        // Keys are class simple names, so if two preferences share a class, only the last one's
        // values are kept.
        val preferencesMap = preferences.associateBy(
            { it.javaClass.simpleName }, { it.readToMap() })
        val content = preferencesMap.toJsonObject()

        val preferencesPayload = PreferencesPayload(
            appName = AppInfo.applicationName,
            appVersion = AppInfo.version,
            toolboxVersionCode = 100,
            settings = content
        )

        return Json.encodeToString(PreferencesPayload.serializer(), preferencesPayload)
    }

    @Throws(
        PreferencesSetFromMapException::class,
        PreferencesWrongAppException::class
    )
    fun importFromJson(
        json: String
    ) {
        val payload = Json.decodeFromString(PreferencesPayload.serializer(), json)
        importer.importPreferences(payload, preferences.toList())
    }
}
