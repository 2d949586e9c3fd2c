/*
 * Builds the basic settings screen and connects each preference to a dialog, file picker,
 * navigation action or activity launch. When onCreatePreferences inflates the XML,
 * setupPreferences runs once. Each setup method finds its preference by a string-resource key,
 * then sets its summary and click listener from the injected DataPreferences and KioskPreferences.
 * The data-source preference offers internal, FTP or SMB storage. FTP and SMB first show a
 * credentials dialog, then a FilePicker, and the refresh method and directory are saved only
 * inside the picker's callback. onResume refreshes the text-to-speech state asynchronously and
 * re-applies the announce-price switch.
 */
package ru.altato.pricechecker.ui.settings

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.preferences.DataPreferences.RefreshMethod
import ru.altato.pricechecker.data.preferences.KioskPreferences
import ru.altato.pricechecker.data.storage_browser.FtpStorageBrowser
import ru.altato.pricechecker.data.storage_browser.InternalStorageBrowser
import ru.altato.pricechecker.data.storage_browser.SmbStorageBrowser
import ru.altato.pricechecker.data.tts.TextToSpeechRepository
import ru.altato.pricechecker.data.updater.Updater
import ru.altato.pricechecker.ui.AboutActivity
import ru.altato.pricechecker.ui.settings.credentials.FtpCredentialsDialogFragment
import ru.altato.pricechecker.ui.settings.credentials.SmbCredentialsDialogFragment
import ru.altato.pricechecker.ui.settings.preference_view.LatestRefreshBar
import ru.altato.pricechecker.ui.settings.preference_view.LicenseBar
import ru.altato.toolbox.api.log.LogcatLogger
import ru.altato.toolbox.api.smb.SimpleSmbClient

@AndroidEntryPoint
class BasicSettingsFragment : Hilt_BasicSettingsFragment() {

    @Inject
    lateinit var dataPreferences: DataPreferences

    @Inject
    lateinit var kioskPreferences: KioskPreferences

    @Inject
    lateinit var updaterChooser: Updater.UpdaterChooser

    @Inject
    lateinit var licenseBar: LicenseBar

    @Inject
    lateinit var latestRefreshBar: LatestRefreshBar

    @Inject
    lateinit var textToSpeechRepository: TextToSpeechRepository

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.basic_settings_prefs_screen, rootKey)
        setupPreferences()
    }

    private fun <T : Preference> setupPreference(
        @StringRes key: Int,
        block: T.() -> Unit
    ) {
        // A key missing from the inflated XML makes findPreference return null, so the block is
        // skipped without error.
        findPreference<T>(requireContext().getString(key))?.block()
    }

    override fun onResume() {
        super.onResume()
        // The refresh runs in a coroutine, so the switch is re-evaluated only after the new state
        // is known. The earlier call from setupPreferences may have seen a stale state.
        lifecycleScope.launch {
            textToSpeechRepository.refreshTextToSpeechState()
            setupAnnouncePricePreference()
        }
        latestRefreshBar.configureOn(this)
        licenseBar.configureOn(this)
    }

    private fun setupPreferences() {
        setupSuppliedDataDirectoryPreference()
        setupSlidesMediaDirectoryPreference()
        setupAnnouncePricePreference()
        setupPromptMediaFilePreference()
        setupAdvancedSettingsButton()
        setupAboutApplicationButton()
    }

    private fun setupSuppliedDataDirectoryPreference() {
        setupPreference<Preference>(R.string.pref_key_supplied_data_directory) {
            setupSuppliedDataDirectorySummary(this)
            setOnPreferenceClickListener {
                val builder = AlertDialog.Builder(this.context)
                builder.setTitle(requireContext().getString(R.string.directory_location))
                // Internal storage gets a localized label, while the other methods are shown by
                // their enum name through toString.
                val items = RefreshMethod.values().map {
                    if (it == RefreshMethod.INTERNAL) requireContext().getString(R.string.internal_storage) else it.toString()
                }
                // `which` is the position in RefreshMethod.values(). So 0, 1 and 2 match the
                // internal, FTP and SMB pickers only while the enum declares them in that order.
                // `it` is the clicked Preference, passed on so the chosen picker can update its
                // summary.
                builder.setItems(items.toTypedArray()) { _, which ->
                    when (which) {
                        0 -> showInternalStorageDirectoryPicker(it)
                        1 -> showFtpStorageDirectoryPicker(it)
                        2 -> showSmbStorageDirectoryPicker(it)
                    }
                }
                builder.show()
                true
            }
        }
    }

    private fun setupSuppliedDataDirectorySummary(preference: Preference) {
        // The when has no else branch, so adding a RefreshMethod value forces a new case here.
        // Example: host "srv", port 21 and directory "/prices" give "(FTP) srv:21/prices". For
        // SMB, share "data" is added as "srv:445/data/prices".
        val directory = when (dataPreferences.refreshMethod) {
            RefreshMethod.INTERNAL -> dataPreferences.internalDirectory
            RefreshMethod.FTP -> "(FTP) ${dataPreferences.ftpHost}:${dataPreferences.ftpPort}${dataPreferences.ftpDirectory}"
            RefreshMethod.SMB -> "(SMB) ${dataPreferences.smbHost}:${dataPreferences.smbPort}/${dataPreferences.smbShare}${dataPreferences.smbDirectory}"
        }
        preference.summary = directory
    }

    private fun showInternalStorageDirectoryPicker(preference: Preference) {
        FilePicker(
            InternalStorageBrowser(dataPreferences.internalDirectory),
            FilePicker.Mode.FOLDER
        ) {
            // The method and directory are written together in the picker callback, so only
            // opening the picker does not switch the refresh source.
            dataPreferences.refreshMethod = RefreshMethod.INTERNAL
            dataPreferences.internalDirectory = it
            setupSuppliedDataDirectorySummary(preference)
        }.show(childFragmentManager, FilePicker.TAG)
    }

    private fun showFtpStorageDirectoryPicker(preference: Preference) {
        FtpCredentialsDialogFragment(
            dataPreferences.ftpHost,
            dataPreferences.ftpPort,
            dataPreferences.ftpUsername,
            dataPreferences.ftpPassword
        ) { host, port, username, password ->
            dataPreferences.ftpHost = host
            // Credentials are stored as soon as the dialog returns, before any connection is
            // tried. Null username or password is kept as an empty string.
            dataPreferences.ftpPort = port
            dataPreferences.ftpUsername = username ?: ""
            dataPreferences.ftpPassword = password ?: ""
            // The browser is built from the values just stored and starts at the previously saved
            // FTP directory.
            val browser = FtpStorageBrowser(
                dataPreferences.ftpHost,
                dataPreferences.ftpPort,
                dataPreferences.ftpUsername,
                dataPreferences.ftpPassword,
                dataPreferences.ftpDirectory,
            )
            FilePicker(browser, FilePicker.Mode.FOLDER) {
                dataPreferences.refreshMethod = RefreshMethod.FTP
                dataPreferences.ftpDirectory = it
                setupSuppliedDataDirectorySummary(preference)
            }.show(childFragmentManager, FilePicker.TAG)
        }.show(childFragmentManager, FtpCredentialsDialogFragment.TAG)
    }

    private fun showSmbStorageDirectoryPicker(preference: Preference) {
        SmbCredentialsDialogFragment(
            dataPreferences.smbHost,
            dataPreferences.smbPort,
            dataPreferences.smbUsername,
            dataPreferences.smbPassword,
            dataPreferences.smbDomain,
            dataPreferences.smbShare
        ) { host, port, username, password, domain, share ->
            dataPreferences.smbHost = host
            // As with FTP, the dialog's values are saved first, and nullable fields fall back to
            // empty strings.
            dataPreferences.smbPort = port
            dataPreferences.smbUsername = username ?: ""
            dataPreferences.smbPassword = password ?: ""
            dataPreferences.smbDomain = domain ?: ""
            dataPreferences.smbShare = share ?: ""
            // The share is opened on the IO dispatcher. The picker itself is created on Main
            // inside the flow, because fragment transactions must run on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val client = SimpleSmbClient()
                    client.withSimpleShare(
                        host = dataPreferences.smbHost,
                        port = dataPreferences.smbPort,
                        username = dataPreferences.smbUsername,
                        password = dataPreferences.smbPassword,
                        domain = dataPreferences.smbDomain,
                        shareName = dataPreferences.smbShare
                    ) {
                        // Keeps the share open until a directory has been picked or the picker closes
                        callbackFlow<Unit> {
                            withContext(Dispatchers.Main) {
                                val browser =
                                    SmbStorageBrowser(it, dataPreferences.smbDirectory)
                                FilePicker(browser, FilePicker.Mode.FOLDER) {
                                    dataPreferences.refreshMethod = RefreshMethod.SMB
                                    dataPreferences.smbDirectory = it
                                    setupSuppliedDataDirectorySummary(preference)
                                    // Ending the flow lets awaitClose return and collect finish,
                                    // so withSimpleShare's block completes once a directory is
                                    // chosen.
                                    close()
                                }.also { picker ->
                                    // A picker closed without a choice ends the flow as well.
                                    picker.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                                        if (event == Lifecycle.Event.ON_DESTROY) close()
                                    })
                                }.show(childFragmentManager, FilePicker.TAG)
                            }
                            // Suspends until close() runs in the picker callback or when the
                            // picker closes.
                            awaitClose()
                        }.collect()
                    }
                } catch (e: Exception) {
                    // If the coroutine was cancelled, for example because the fragment's lifecycle
                    // ended, this rethrows the cancellation, so no toast is shown. Any other
                    // failure, including an error while connecting or showing the picker, ends in
                    // the connection-error toast.
                    coroutineContext.ensureActive()
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            "Ошибка подключения. Проверьте данные общего ресурса и авторизации",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }.show(childFragmentManager, SmbCredentialsDialogFragment.TAG)
    }

    private fun setupSlidesMediaDirectoryPreference() {
        setupPreference<Preference>(R.string.pref_key_slides_media_directory) {
            // The start path is read here, when the listener is attached, not on each click.
            setupFilePicker(
                this,
                FilePicker.Mode.FOLDER,
                kioskPreferences.slidesMediaDirectory
            ) {
                kioskPreferences.slidesMediaDirectory = it
                // The summary is updated right away, so the screen shows the new folder without
                // being rebuilt.
                summary = it
            }
            this.summary = kioskPreferences.slidesMediaDirectory
        }
    }

    private fun setupFilePicker(
        preference: Preference,
        mode: FilePicker.Mode,
        startMediaPath: String?,
        callback: (String) -> Unit
    ) {
        preference.setOnPreferenceClickListener {
            FilePicker(
                InternalStorageBrowser(startMediaPath),
                mode,
                callback
            ).show(childFragmentManager, FilePicker.TAG)
            true
        }
    }

    private fun setupAnnouncePricePreference() {
        setupPreference<SwitchPreferenceCompat>(R.string.pref_key_announce_price) {
            // The switch is enabled only in the Ready state. In any other state it is forced off
            // and disabled, and its summary asks the user to install a speech synthesis service.
            // The Ready branch leaves the summary unchanged.
            if (textToSpeechRepository.getTextToSpeechState() is TextToSpeechRepository.TextToSpeechState.Ready) {
                isEnabled = true
            } else {
                isChecked = false
                isEnabled = false
                summary = "Установите службу синтеза речи Google."
            }
        }
    }

    private fun setupPromptMediaFilePreference() {
        setupPreference<Preference>(R.string.pref_key_prompt_media_file) {
            // The start directory keeps everything up to and including the last slash. For
            // example, "/storage/media/prompt.mp4" gives "/storage/media/". A path with no slash
            // gives "", and no saved file gives null.
            val startingDirectory = kioskPreferences.promptMediaFile?.let { promptMediaFile ->
                promptMediaFile.substring(
                    startIndex = 0,
                    endIndex = promptMediaFile.lastIndexOf('/') + 1
                )
            }
            setupFilePicker(
                this,
                FilePicker.Mode.FILE,
                startingDirectory,
            ) {
                kioskPreferences.promptMediaFile = it
                summary = it
            }
            // With no prompt file saved, the summary shows the R.string.normal text.
            this.summary = kioskPreferences.promptMediaFile ?: requireContext().getString(R.string.normal)
        }
    }

    private fun setupAdvancedSettingsButton() {
        setupPreference<Preference>(R.string.pref_key_advanced_settings) {
            setOnPreferenceClickListener {
                // Navigation uses the action ID from the nav graph, so this fragment must be the
                // current destination when the button is clicked.
                findNavController().navigate(R.id.basic_settings_to_advanced_settings)
                true
            }
        }
    }

    private fun setupAboutApplicationButton() {
        setupPreference<Preference>(R.string.pref_key_about_application) {
            setOnPreferenceClickListener {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
                true
            }
        }
    }

    /**
     * runCatching wraps both choosing the updater and the load. runBlocking holds the calling
     * thread until updater.loadData finishes, and the Result is handed back to the caller.
     */
    private fun loadData(): Result<Unit> = runCatching {
        val updater = updaterChooser.chooseUpdater()
        runBlocking {
            updater.loadData()
        }
    }.apply {
        // Only a failure is logged, with its message and full stack trace. The Result is still
        // returned unchanged.
        exceptionOrNull()?.run {
            LogcatLogger.logcat(this@BasicSettingsFragment, Log::e, "$message\n\n---------\n\n${stackTraceToString()}")
        }
    }
}
