/*
 * Keeps the settings screen's latest-update preference in step with the stored result of the most
 * recent data update. configureOn starts a polling coroutine in the fragment's lifecycle scope,
 * and each pass hands the result to one of three renderers: no result, failed, or successful. Each
 * renderer rewrites the title, summary and click listener, so the latest pass decides what a tap
 * does. With no result, a tap asks for confirmation and then runs loadData off the main thread.
 * With a result, a tap opens the refresh details screen.
 */
package ru.altato.pricechecker.ui.settings.preference_view

import android.graphics.Color

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import java.text.SimpleDateFormat

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult
import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository
import ru.altato.pricechecker.data.updater.Updater
import ru.altato.pricechecker.extensions.colorized
import ru.altato.toolbox.api.log.LogcatLogger

@Singleton
class LatestRefreshBar @Inject constructor(
    private val updateResultsRepository: UpdateResultsRepository,
    private val updaterChooser: Updater.UpdaterChooser,
    private val dateFormat: SimpleDateFormat
) {
    /**
     * The !! throws if the key is not in the fragment's preference hierarchy, so call this only
     * after preferences are loaded. The returned Job is the polling loop, and cancelling it stops
     * the refresh.
     */
    fun configureOn(fragment: PreferenceFragmentCompat): Job = fragment.run {
        val bar: Preference = findPreference(getString(R.string.pref_key_latest_data_update_bar))!!

        // Re-reads the latest update result every 5 seconds while the scope is active
        lifecycleScope.launch {
            if (!this.isActive)
                return@launch

            var result = updateResultsRepository.getResultForLatestUpdate()

            // The loop ends only through the isActive checks or through cancellation thrown from
            // delay.
            while (true) {
                when (result) {
                    null -> yetToUpdate(fragment, bar)
                    is InventoryDataUpdateResult.FailedUpdate -> latestUpdateFailure(fragment, bar, result)
                    is InventoryDataUpdateResult.SuccessfulUpdate -> latestUpdateSuccess(fragment, bar, result)
                }
                delay(5000)

                // Stops before another repository read once the scope has been cancelled during
                // the delay.
                if (!this.isActive)
                    return@launch

                result = updateResultsRepository.getResultForLatestUpdate()
            }
        }
    }

    private fun yetToUpdate(
        fragment: PreferenceFragmentCompat,
        preference: Preference
    ) {
        preference.title = "После следующего обновления данных товаров будет доступна детальная информация."
        preference.summary = "Нажмите, чтобы запустить обновление сейчас."
        // Every pass replaces this listener, so once a result exists a tap navigates instead of
        // offering an update.
        preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            AlertDialog.Builder(fragment.requireContext()).apply {
                setMessage(fragment.requireContext().getString(R.string.load_data) + "?")
                setTitle(android.R.string.dialog_alert_title)

                // The load runs on Dispatchers.IO in the fragment's scope because loadData blocks
                // its thread until the update ends.
                setPositiveButton(android.R.string.ok) { _, _ ->
                    fragment.lifecycleScope.launch(Dispatchers.IO) { loadData() }
                }
                setNegativeButton(android.R.string.cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                show()
            }
            return@OnPreferenceClickListener true
        }
    }

    private fun latestUpdateSuccess(
        fragment: PreferenceFragmentCompat,
        preference: Preference,
        updateResult: InventoryDataUpdateResult.SuccessfulUpdate
    ) {
        // colorized gets the full title, the status word it contains and green. The time is
        // finishTimestamp formatted by the injected dateFormat.
        preference.title = colorized(
            "Последнее обновление данных:\nУспешно ${dateFormat.format(updateResult.finishTimestamp)}",
            "Успешно",
            Color.GREEN
        )
        // The tap-to-update hint of the no-update state no longer applies.
        preference.summary = null

        preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            // Both result states open the same details screen.
            fragment.findNavController().navigate(R.id.basic_settings_to_refresh_details)

            return@OnPreferenceClickListener true
        }
    }

    private fun latestUpdateFailure(
        fragment: PreferenceFragmentCompat,
        preference: Preference,
        updateResult: InventoryDataUpdateResult.FailedUpdate
    ) {
        preference.title = colorized(
            "Последнее обновление данных:\nОшибка ${dateFormat.format(updateResult.finishTimestamp)}",
            "Ошибка",
            Color.RED
        )
        // Cleared for the same reason as in the success state.
        preference.summary = null

        preference.onPreferenceClickListener = Preference.OnPreferenceClickListener {
            fragment.findNavController().navigate(R.id.basic_settings_to_refresh_details)

            return@OnPreferenceClickListener true
        }
    }

    /**
     * runCatching also catches exceptions from chooseUpdater. A failure is logged at error level
     * with its message and stack trace and is not rethrown.
     */
    private fun loadData() =
        runCatching {
            // Runs on an IO thread that the dialog's OK callback starts, which blocks until the
            // chosen updater finishes loading.
            runBlocking {
                // The updater is chosen on each load, not when this singleton is built.
                val updater = updaterChooser.chooseUpdater()
                updater.loadData()
            }
        }
            .onFailure { e -> LogcatLogger.logcat(this, android.util.Log::e, "${e.message}\n\n---------\n\n${e.stackTraceToString()}") }
}
