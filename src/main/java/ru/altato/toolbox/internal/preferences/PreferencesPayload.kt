/*
 * Serializable record pairing app name and version, a toolbox version code, and settings as JSON.
 */
package ru.altato.toolbox.internal.preferences

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class PreferencesPayload(
    val appName: String,
    val appVersion: String,
    val toolboxVersionCode: Int,
    val settings: JsonObject,
)
