/*
 * Shows the settings-transfer preference screen and turns each of its four entries into a
 * navigation trigger: loading from or saving to a JSON file, and reading or creating a settings QR
 * code. The screen has no state of its own; each click just moves the navigation graph to the
 * matching screen.
 */
package ru.altato.pricechecker.ui.settings.transfer

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import dagger.hilt.android.AndroidEntryPoint
import ru.altato.pricechecker.R

@AndroidEntryPoint
class SettingsTransferFragment : Hilt_SettingsTransferFragment() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must inflate the XML first, because setupPreferences looks up the entries that this
        // resource defines.
        setPreferencesFromResource(R.xml.settings_transfer_prefs_screen, rootKey)
        setupPreferences()
    }

    private fun setupPreferences() {
        // The !! throws when the key string does not match a preference in the inflated XML, so
        // keys and resource must stay in sync.
        findPreference<Preference>(getString(R.string.pref_key_load_settings_from_file))!!.setOnPreferenceClickListener {
            findNavController().navigate(R.id.action_settings_transfer_to_json_import)
            // Returning true marks the click as handled.
            true
        }
        findPreference<Preference>(getString(R.string.pref_key_save_settings_to_file))!!.setOnPreferenceClickListener {
            findNavController().navigate(R.id.action_settings_transfer_to_json_export)
            true
        }
        findPreference<Preference>(getString(R.string.pref_key_read_settings_from_QR_code))!!.setOnPreferenceClickListener {
            findNavController().navigate(R.id.navigation_qr_settings_import)
            true
        }
        findPreference<Preference>(getString(R.string.pref_key_create_QR_code_with_settings))!!.setOnPreferenceClickListener {
            findNavController().navigate(R.id.action_settings_transfer_to_qr_export)
            true
        }
    }
}
