/*
 * Collects FTP host, port, username and password in a Material alert dialog, prefilled from the
 * constructor values, and passes the edited values to the callback when OK is pressed.
 * onCreateDialog inflates the layout and builds the dialog first, and onCreateView returns that
 * same view, so binding and the dialog field are both ready by onViewCreated. Only the host is
 * validated: a blank host disables OK and shows an error, and a non-blank host enables OK again.
 */
package ru.altato.pricechecker.ui.settings.credentials

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import ru.altato.pricechecker.R
import ru.altato.pricechecker.databinding.FtpCredentialsLayoutBinding

class FtpCredentialsDialogFragment(
    private val host: String,
    private val port: Int,
    private val username: String,
    private val password: String,
    private val onAcceptedCallback: (host: String, port: Int,
                                     username: String, password: String) -> Unit
) : DialogFragment() {

    private val binding by viewBinding(FtpCredentialsLayoutBinding::bind)

    /**
     * Set in onCreateDialog, which DialogFragment runs before onCreateView, so the lateinit is
     * initialized when it is read there.
     */
    private lateinit var rootView: View
    private lateinit var dialog: AlertDialog

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Returning the view already placed in the dialog makes it the fragment's view, so binding
        // reaches the same fields the user sees.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ftpCredentialsHostEditText.run {
            setText(host)
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int,
                                               count: Int, after: Int) = Unit

                override fun onTextChanged(text: CharSequence?, start: Int,
                                           before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // Whitespace-only text counts as blank, so "  " disables OK just like an empty
                    // field.
                    when (s.isNullOrBlank()) {
                        true -> displayFailedValidation()
                        false -> displayPassedValidation()
                    }
                }
            })
        }
        binding.ftpCredentialsPortEditText.setText(port.toString())
        binding.ftpCredentialsUsernameEditText.setText(username)
        binding.ftpCredentialsPasswordEditText.setText(password)

        // Taken from the constructor value, not the field text, so the delayed check covers only
        // the initial host. OK starts enabled, so a non-blank start needs no action.
        val emptyHostError = host.isBlank()
        lifecycleScope.launchWhenStarted {
            delay(30L) // Waits briefly before showing the initial validation state
            when {
                emptyHostError -> displayFailedValidation()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = MaterialAlertDialogBuilder(requireContext())

        rootView = layoutInflater.inflate(R.layout.ftp_credentials_layout, null)
        builder.setView(rootView)

        builder.setTitle("Подключение по FTP")

        // AlertDialog closes itself after a positive click, so no dismiss call is needed here.
        builder.setPositiveButton(
            getString(android.R.string.ok)
        ) { dialog, _ ->
            onAcceptedCallback(
                binding.ftpCredentialsHostEditText.text.toString(),
                binding.ftpCredentialsPortEditText.text.toString().toIntOrNull() ?: DEFAULT_FTP_PORT,
                binding.ftpCredentialsUsernameEditText.text.toString(),
                binding.ftpCredentialsPasswordEditText.text.toString()
            )
        }
        builder.setNegativeButton(
            getString(android.R.string.cancel)
        ) { dialog, _ ->
            dismiss()
        }

        dialog = builder.create()
        return dialog
    }

    private fun displayFailedValidation() {
        with(dialog) {
            // getButton returns null until the dialog is shown, so the safe call leaves the button
            // untouched on an early call.
            getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        }

        binding.ftpCredentialsHostEditText.run {
            error = "Поле не может быть пустым"
            // Moves focus to the host field so its error is shown.
            requestFocus()
        }
    }

    private fun displayPassedValidation() {
        with(dialog) {
            getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
        }
    }

    companion object {

        const val TAG = "ftp_credentials_dialog"

        private const val DEFAULT_FTP_PORT = 21
    }
}
