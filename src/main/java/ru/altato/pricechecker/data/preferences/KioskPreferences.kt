/*
 * Typed kiosk settings. Each property is delegated to a ToolboxPreferences helper keyed by a
 * string resource, so reads and writes go to the stored preference under that key. Because the
 * class is a singleton built from the injected Context, every injection point shares one instance.
 */
package ru.altato.pricechecker.data.preferences

import android.content.Context
import android.os.Environment
import javax.inject.Inject
import javax.inject.Singleton
import ru.altato.pricechecker.R
import ru.altato.toolbox.api.preferences.ToolboxPreferences

@Singleton
class KioskPreferences @Inject constructor(
    context: Context
) : ToolboxPreferences(context) {

    /**
     * Durations are in seconds; 0 turns the not-found and inactivity timers off.
     */
    var notFoundDuration by intPreference(R.string.pref_key_not_found_duration, defaultValue = 10)
    var inactivityDuration by intPreference(R.string.pref_key_inactivity_duration, defaultValue = 60)
    var slideDuration by intPreference(R.string.pref_key_slide_duration, defaultValue = 10)
    var awaitPasswordDuration by intPreference(R.string.pref_key_await_password_duration, defaultValue = 30)

    var announcePrice by booleanPreference(R.string.pref_key_announce_price, defaultValue = false)

    /**
     * A blank password lets straight through to the settings.
     */
    var password by stringPreference(R.string.pref_key_password)

    /**
     * The service code, accepted besides the password.
     */
    val backdoorString by stringPreference(R.string.pref_key_backdoor_string, defaultValue = "7777")

    /**
     * Unlike the other string settings, these two media files are declared with no default value.
     */
    var promptMediaFile by stringNullablePreference(R.string.pref_key_prompt_media_file)
    var defaultItemMediaFile by stringNullablePreference(R.string.pref_key_default_item_media_file)

    /**
     * The default path is computed once, when the delegate is created, from the external storage
     * root, and it ends with a slash.
     */
    var slidesMediaDirectory by stringPreference(
        R.string.pref_key_slides_media_directory,
        defaultValue = "${Environment.getExternalStorageDirectory().absolutePath}/slides/"
    )
}
