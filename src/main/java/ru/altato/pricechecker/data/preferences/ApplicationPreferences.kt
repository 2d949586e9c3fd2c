/*
 * Exposes the auto-start flag as an injected singleton preference, backed by a persisted boolean
 * that defaults to true.
 */
package ru.altato.pricechecker.data.preferences

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import ru.altato.pricechecker.R
import ru.altato.toolbox.api.preferences.ToolboxPreferences

@Singleton
class ApplicationPreferences @Inject constructor(
    context: Context
) : ToolboxPreferences(context) {
    var autostart by booleanPreference(R.string.pref_key_auto_start, defaultValue = true)
}
