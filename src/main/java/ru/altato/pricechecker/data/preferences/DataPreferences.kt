/*
 * Holds the injected singleton settings that choose how data is refreshed: the source (a local
 * directory, FTP or SMB), the interval and each source's connection details. Each property is
 * persisted through a delegate keyed by a string resource. Construction clears the purge flag, so
 * it does not carry over from one start to the next. The nested converter turns the stored
 * interval position into a display string or a duration in seconds by matching it against a
 * descending list of thresholds.
 */
package ru.altato.pricechecker.data.preferences

import android.content.Context
import android.os.Environment
import javax.inject.Inject
import javax.inject.Singleton
import ru.altato.pricechecker.R
import ru.altato.toolbox.api.preferences.ToolboxPreferences

@Singleton
class DataPreferences @Inject constructor(
    context: Context
) : ToolboxPreferences(context) {

    enum class RefreshMethod {
        INTERNAL, FTP, SMB
    }

    var refreshMethod by enumPreference(R.string.pref_key_refresh_method, defaultValue = RefreshMethod.INTERNAL)
    /**
     * Stored as a position that is fed to RefreshIntervalConverter, not as seconds; the default 10
     * maps to (10-10)+1 = 1 hour.
     */
    var refreshInterval by intPreference(R.string.pref_key_refresh_interval, defaultValue = 10)

    var purgeRemoteDirectoryAfterRefresh by booleanPreference(
        R.string.pref_key_purge_remote_directory_after_refresh,
        defaultValue = false
    )

    // The purge option is reset on every start
    init {
        // This block must stay below the delegate declaration, because Kotlin runs initializers in
        // source order and the delegate would not exist yet.
        purgeRemoteDirectoryAfterRefresh = false
    }

    var internalDirectory by stringPreference(
        R.string.pref_key_internal_directory,
        defaultValue = "${Environment.getExternalStorageDirectory().absolutePath}/fresh_data/"
    )

    var ftpHost by stringPreference(R.string.pref_key_ftp_host)
    var ftpPort by intPreference(R.string.pref_key_ftp_port, defaultValue = 21)
    var ftpUsername by stringPreference(R.string.pref_key_ftp_username)
    var ftpPassword by stringPreference(R.string.pref_key_ftp_password)
    var ftpDirectory by stringPreference(R.string.pref_key_ftp_directory, defaultValue = "/")

    var smbHost by stringPreference(R.string.pref_key_smb_host)
    var smbPort by intPreference(R.string.pref_key_smb_port, defaultValue = 445)
    var smbUsername by stringPreference(R.string.pref_key_smb_username)
    var smbPassword by stringPreference(R.string.pref_key_smb_password)
    var smbDomain by stringPreference(R.string.pref_key_smb_domain)
    var smbShare by stringPreference(R.string.pref_key_smb_share)
    var smbDirectory by stringPreference(R.string.pref_key_smb_directory, defaultValue = "/")

    object RefreshIntervalConverter {

        fun convertToText(value: Int, context: Context): String {
            return resolve(value).asText(context)
        }

        fun convertToSeconds(value: Int): Long {
            return resolve(value).asSeconds()
        }

        // Picks the first step whose threshold the value reaches, falling back to the last one
        private fun resolve(value: Int): Step {
            // Relies on setOf keeping insertion order, so thresholds are tried from highest to
            // lowest; for example, 15 fails 18 and stops at 14.
            steps.forEach {
                if (value >= it.step) {
                    it.value = value
                    return it
                }
            }
            return steps.last().also { it.value = value }
        }

        private data class Step(
            val step: Int,
            val toSecondsModifier: Long,
            val resId: Int,
            val convert: (Int) -> Int
        ) {
            /**
             * The steps are single shared instances, so resolve writes this value just before
             * asText or asSeconds reads it.
             */
            var value = 0

            fun asText(context: Context): String {
                return context.getString(resId, convert(value - step))
            }

            fun asSeconds(): Long {
                // For example, 5 falls to the -2 step, (5+2)*5 gives 35 minutes, and times 60 that
                // is 2100 seconds.
                return convert(value - step) * toSecondsModifier
            }
        }

        private val steps = setOf(
            Step(18, 3600L, R.string.data_will_be_refreshed_every_n_hours) { it * 4 + 16 },
            Step(14, 3600L, R.string.data_will_be_refreshed_every_n_hours) { it * 2 + 6 },
            Step(10, 3600L, R.string.data_will_be_refreshed_every_n_hours) { it + 1 },
            Step(-2, 60L, R.string.data_will_be_refreshed_every_n_minutes) { it * 5 }
        )
    }
}
