/*
 * Guards the way out of kiosk mode with a scanned password. When the view is created, it caches
 * the stored password and backdoor string. If no password is set, it skips the check entirely;
 * otherwise it starts a timer that returns to the previous screen. Each captured barcode is
 * compared with both cached strings: a match navigates out through the global transition action,
 * and anything else shows a wrong-password toast.
 */
package ru.altato.pricechecker.ui.password

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.preferences.KioskPreferences
import ru.altato.pricechecker.extensions.inMillis

@AndroidEntryPoint
class PasswordFragment : Hilt_PasswordFragment(R.layout.password_fragment) {

    @Inject
    lateinit var kioskPreferences: KioskPreferences

    /**
     * Filled in onViewCreated and null until then, and a null value never equals a scanned
     * barcode.
     */
    private var savedPassword: String? = null
    /**
     * Set only in onViewCreated, so validating a barcode before the view exists would fail on the
     * uninitialized property.
     */
    private lateinit var backdoorString: String

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedPassword = kioskPreferences.password
        backdoorString = kioskPreferences.backdoorString

        // A blank password, empty or only whitespace, means no protection, so the screen exits at
        // once and the return keeps the timeout from starting.
        if (kioskPreferences.password.isBlank()) {
            exitKioskMode()
            return
        } else {
            val duration = kioskPreferences.awaitPasswordDuration

            // Leave the password screen if nothing is scanned in time
            lifecycleScope.launchWhenStarted {
                delay(duration.inMillis())
                findNavController().popBackStack()
            }
        }
    }

    override fun onBarcodeCaptured(barcode: String) {
        val isCorrectPassword = validatePassword(barcode)
        if (isCorrectPassword) {
            exitKioskMode()
        } else if (!isCorrectPassword) {
            displayWrongPassword()
        }
    }

    private fun validatePassword(password: String): Boolean {
        val matchesPassword = { password == savedPassword }
        val matchesBackdoorString = { password == backdoorString }

        // The || short-circuits, so the backdoor string is compared only when the saved password
        // does not match.
        return matchesPassword() || matchesBackdoorString()
    }

    private fun displayWrongPassword() {
        Toast.makeText(context, "Неверный пароль", Toast.LENGTH_SHORT).show()
    }

    private fun exitKioskMode() {
        findNavController().navigate(R.id.action_global_to_transition)
    }

}
