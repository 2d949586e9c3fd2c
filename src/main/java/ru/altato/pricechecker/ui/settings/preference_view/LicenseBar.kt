/*
 * Shows the license state on the settings screen's license preference. configureOn colours the
 * title green or red from licenseChecker.license.active, and only the inactive state gets a tap
 * that opens the license status screen. Half a second later, a coroutine reads the state again and
 * hides the bar if a license is active.
 */
package ru.altato.pricechecker.ui.settings.preference_view

import android.graphics.Color

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.altato.pricechecker.LicenseChecker
import ru.altato.pricechecker.R
import ru.altato.pricechecker.extensions.colorized

@Singleton
class LicenseBar @Inject constructor(
    private val licenseChecker: LicenseChecker
) {
    /**
     * The !! throws if the license key is missing from the preference hierarchy.
     */
    fun configureOn(fragment: PreferenceFragmentCompat): Job = fragment.run {
        val bar: Preference = findPreference(
            requireContext().getString(R.string.pref_key_license_bar)
        )!!

        if (licenseChecker.license.active) {
            val textHasLicense = requireContext().getString(R.string.license_is_active)
            bar.title = colorized(textHasLicense, Color.GREEN)
        } else {
            val textNoLicense = requireContext().getString(R.string.license_is_missing)
            bar.title = colorized(textNoLicense, Color.RED)
            bar.setOnPreferenceClickListener {
                this.findNavController().navigate(R.id.navigation_license_status)
                return@setOnPreferenceClickListener true
            }
        }

        // The state is read once more, not polled, so a license that turns active within the 500
        // ms hides a bar titled as missing.
        lifecycleScope.launch {
            delay(500)
            bar.isVisible = !licenseChecker.license.active
        }
    }
}
