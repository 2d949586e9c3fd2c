/*
 * Builds the advanced settings screen from an XML preference resource and attaches a handler to
 * each preference in setupPreferences. Seek bar preferences get their summaries from change
 * listeners, and each listener is called once with the stored value so the summary is filled in
 * when the screen opens. Loading, purging and resetting all ask for confirmation in an AlertDialog
 * first. Loading and purging run on Dispatchers.IO inside lifecycleScope, and the purge result is
 * sent back to the main thread as a toast. The other buttons navigate to other screens or open
 * dialogs in childFragmentManager.
 */
package ru.altato.pricechecker.ui.settings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.SeekBarPreference
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.inventory.db.InventoryDatabase
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.preferences.KioskPreferences
import ru.altato.pricechecker.data.storage_browser.InternalStorageBrowser
import ru.altato.pricechecker.data.updater.Updater
import ru.altato.toolbox.api.log.LogcatLogger

@AndroidEntryPoint
class AdvancedSettingsFragment : Hilt_AdvancedSettingsFragment() {

    /**
     * These injected fields are lateinit, so reading any of them before Hilt fills them throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var db: InventoryDatabase

    @Inject
    lateinit var kioskPreferences: KioskPreferences

    @Inject
    lateinit var dataPreferences: DataPreferences

    /**
     * loadData asks this chooser for the Updater to use each time the load button is confirmed.
     */
    @Inject
    lateinit var updaterChooser: Updater.UpdaterChooser

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The hierarchy must be inflated before setupPreferences runs, because findPreference
        // finds nothing in an empty screen.
        setPreferencesFromResource(R.xml.advanced_settings_prefs_screen, rootKey)
        setupPreferences()
    }

    /**
     * Resolves the key string resource, looks up the preference and runs block with it as
     * receiver; when no preference has that key, the block is skipped without error.
     */
    private fun <T : Preference> setupPreference(@StringRes key: Int, block: T.() -> Unit) {
        findPreference<T>(requireContext().getString(key))?.apply(block)
    }

    private fun setupFilePicker(
        preference: Preference,
        mode: FilePicker.Mode,
        startingDirectory: String?,
        callback: (value: String) -> Unit
    ) {
        // A new FilePicker is built on every click, with an InternalStorageBrowser started at
        // startingDirectory. Returning true marks the click as handled.
        preference.setOnPreferenceClickListener {
            FilePicker(
                InternalStorageBrowser(startingDirectory),
                mode
            ) { value -> callback(value) }.show(childFragmentManager, FilePicker.TAG)
            true
        }
    }

    private fun setupPreferences() {
        setupLoadDataButton()
        setupPurgeDataButton()
        setupInventoryViewerButton()
        setupDataRefreshIntervalPreference()
        setupOpenTextToSpeechSettingsButton()
        setupNotFoundDurationPreference()
        setupInactivityDurationPreference()
        setupSlideDurationPreference()
        setupDefaultItemMediaFilePreference()
        setupLicenseStatusButton()
        setupSettingsTransferButton()
        setupResetAllSettingsButton()
    }

    private fun setupLoadDataButton() {
        setupPreference<Preference>(R.string.pref_key_load_data) {
            setOnPreferenceClickListener {
                AlertDialog.Builder(context).apply {
                    setMessage("${requireContext().getString(R.string.load_data)}?")
                    setTitle(android.R.string.dialog_alert_title)
                    // loadData runs on an IO thread of the fragment's lifecycleScope. The Result
                    // it returns is not read here, so failures show up only in the log.
                    setPositiveButton(android.R.string.ok) { _, _ -> lifecycleScope.launch(Dispatchers.IO) { loadData() } }
                    setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                }.show()
                true
            }
        }
    }
    
    /**
     * Failures are logged with message and stack trace and returned as the Result, never thrown.
     * runBlocking makes the caller wait until loading finishes, so it is called off the main thread.
     */
    private fun loadData(): Result<Unit> {
        val result = runCatching {
            val updater = updaterChooser.chooseUpdater()
            // The chosen updater's method is logged before loading so the log shows which path
            // ran.
            LogcatLogger.logcat(updater, Log::i, "Метод загрузки данных: ${updater.method}")
            runBlocking { updater.loadData() }
        }
        
        result.exceptionOrNull()?.let { e ->
            LogcatLogger.logcat(this, Log::e, "${e.message}\n\n---------\n\n${e.stackTraceToString()}")
        }
        return result
    }

    private fun setupPurgeDataButton() {
        setupPreference<Preference>(R.string.pref_key_purge_data) {
            setOnPreferenceClickListener {
                AlertDialog.Builder(context).apply {
                    // The message is the purge label in upper case followed by a question mark.
                    setMessage("${requireContext().getString(R.string.purge_data).uppercase()}?")
                    setTitle(android.R.string.dialog_alert_title)
                    setPositiveButton(android.R.string.ok) { _, _ ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            val result = runCatching {
                                // requireContext runs on the IO thread after the dialog closes. If
                                // the fragment is detached by then it throws, and runCatching
                                // reports that as a failed purge.
                                db.clearCache(requireContext().applicationContext)
                            }
                            // lifecycleScope.launch without a dispatcher runs on the main thread,
                            // where toasts must be shown. Exactly one of these two launches fires,
                            // because isFailure and isSuccess are opposites.
                            if (result.isFailure) lifecycleScope.launch {
                                Toast.makeText(
                                    context,
                                    "Не удалось очистить данные товаров, попробуйте позднее",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                            if (result.isSuccess) lifecycleScope.launch {
                                Toast.makeText(context, "Данные очищены", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    }
                    setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                }.show()
                true
            }
        }
    }

    private fun setupDataRefreshIntervalPreference() {
        setupPreference<SeekBarPreference>(R.string.pref_key_refresh_interval) {
            setOnPreferenceChangeListener { _, newValue ->
                summary = DataPreferences.RefreshIntervalConverter.convertToText(newValue as Int, context)
                true
            }
            // callChangeListener only invokes the listener with the stored value and saves
            // nothing, so it just fills in the initial summary.
            callChangeListener(dataPreferences.refreshInterval)
        }
    }

    private fun setupOpenTextToSpeechSettingsButton() {
        setupPreference<Preference>(R.string.pref_key_open_text_to_speech_settings) {
            setOnPreferenceClickListener {
                val intent = Intent().apply {
                    // This action opens the system text-to-speech settings. If no activity handles
                    // it, startActivity throws ActivityNotFoundException.
                    action = "com.android.settings.TTS_SETTINGS"
                    // FLAG_ACTIVITY_NEW_TASK starts the settings screen in its own task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
                true
            }
        }
    }

    private fun setupNotFoundDurationPreference() {
        setupPreference<SeekBarPreference>(
            R.string.pref_key_not_found_duration
        ) {
            setOnPreferenceChangeListener { _, newValue ->
                newValue as Int
                // Zero means the dialog stays until the user dismisses it. For example, 5 formats
                // the per-seconds string with 5.
                summary = if (newValue == 0) {
                    requireContext().getString(R.string.not_found_dialog_will_be_displayed_until_dismissed)
                }
                else {
                    requireContext().getString(R.string.not_found_dialog_will_be_displayed_for_n_seconds, newValue)
                }
                true
            }
            callChangeListener(kioskPreferences.notFoundDuration)
        }
    }

    private fun setupInactivityDurationPreference() {
        setupPreference<SeekBarPreference>(R.string.pref_key_inactivity_duration) {
            setOnPreferenceChangeListener { _, newValue ->
                summary = requireContext().getString(
                    R.string.slides_will_be_displayed_after_n_seconds_of_inactivity,
                    newValue
                )
                true
            }
            // This fills in the summary from the stored inactivity duration when the screen opens.
            callChangeListener(kioskPreferences.inactivityDuration)
        }
    }

    private fun setupSlideDurationPreference() {
        setupPreference<SeekBarPreference>(R.string.pref_key_slide_duration) {
            setOnPreferenceChangeListener { _, newValue ->
                summary =
                    requireContext().getString(R.string.slide_will_be_displayed_for_n_seconds, newValue)
                true
            }
            // This fills in the summary from the stored slide duration when the screen opens.
            callChangeListener(kioskPreferences.slideDuration)
        }
    }

    private fun setupDefaultItemMediaFilePreference() {
        val prefs = kioskPreferences
        setupPreference<Preference>(R.string.pref_key_default_item_media_file) {
            // The picker opens in the directory of the currently chosen file
            setupFilePicker(this, FilePicker.Mode.FILE, prefs.defaultItemMediaFile?.dropLastWhile {
                // dropLastWhile keeps everything up to and including the last slash, so
                // "/media/ads/promo.mp4" becomes "/media/ads/". A null stored file passes null as
                // the start directory.
                it != '/'
            }) { value ->
                prefs.defaultItemMediaFile = value
                // Inside apply, this is the Preference, so the summary shows the newly picked path
                // at once.
                this.summary = value
            }
            // With no file chosen, the summary shows the normal label.
            summary = prefs.defaultItemMediaFile ?: requireContext().getString(R.string.normal)
        }
    }

    private fun setupResetAllSettingsButton() {
        setupPreference<Preference>(R.string.pref_key_reset_all_settings) {
            setOnPreferenceClickListener {
                AlertDialog.Builder(context).apply {
                    setMessage("${requireContext().getString(R.string.reset_all_settings)}?")
                    setTitle(android.R.string.dialog_alert_title)
                    setPositiveButton(android.R.string.ok) { _, _ ->
                        sharedPreferences?.edit()?.clear()?.apply()
                        // Leaving the screen right after clearing means summaries that still show
                        // the old values are not left on display.
                        findNavController().popBackStack()
                    }
                    setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog.dismiss() }
                }.show()
                true
            }
        }
    }

    private fun setupLicenseStatusButton() {
        setupPreference<Preference>(R.string.pref_key_license_status) {
            setOnPreferenceClickListener {
                // Opens the license status screen through the navigation action defined for this
                // fragment.
                findNavController().navigate(R.id.advanced_settings_to_license_status)
                true
            }
        }
    }

    private fun setupSettingsTransferButton() {
        setupPreference<Preference>(R.string.pref_key_settings_transfer) {
            setOnPreferenceClickListener {
                // Opens the settings transfer screen through its navigation action.
                findNavController().navigate(R.id.advanced_settings_to_settings_transfer)
                true
            }
        }
    }

    private fun setupInventoryViewerButton() {
        setupPreference<Preference>(R.string.pref_key_inventory_viewer) {
            setOnPreferenceClickListener {
                // The inventory viewer opens as a dialog owned by this fragment's
                // childFragmentManager.
                DatabaseDialogFragment().show(childFragmentManager, DatabaseDialogFragment.TAG)
                true
            }
        }
    }
}
