/*
 * Edits SMB connection settings in a dialog. The constructor values fill six fields, the host
 * field is checked as the user types, and OK passes the edited values to the callback.
 * onCreateDialog inflates the layout into rootView and builds the dialog before onCreateView
 * returns that view. The binding and both validation helpers rely on that order. A blank host
 * disables OK and shows an error on the host field.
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
import ru.altato.pricechecker.databinding.SmbCredentialsLayoutBinding

class SmbCredentialsDialogFragment(
    private val host: String,
    private val port: Int,
    private val username: String,
    private val password: String,
    private val domain: String,
    private val share: String,
    private val onAcceptedCallback: (
        host: String,
        port: Int,
        username: String,
        password: String,
        domain: String,
        share: String
    ) -> Unit
): DialogFragment() {
    companion object {
        const val TAG = "smb_credentials_dialog"
    }

    private lateinit var rootView: View
    /**
     * Binds to the fragment's view through requireView, so it only works once onCreateView has
     * returned rootView.
     */
    private val binding by viewBinding { view ->
        SmbCredentialsLayoutBinding.bind(view.requireView())
    }

    /**
     * Assigned in onCreateDialog; the validation helpers read it, so they must not run before
     * that.
     */
    private lateinit var dialog: AlertDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the view already inflated in onCreateDialog, which runs first, so the binding
        // and the dialog share one view tree.
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.smbCredentialsHostEditText.setText(host)
        // Added after the host text is set, so prefilling does not trigger validation; a blank
        // initial host is checked by the delayed coroutine below.
        binding.smbCredentialsHostEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) { }

            override fun afterTextChanged(text: Editable?) {
                // Runs on every edit: "" or "   " disables OK and shows the error, while "srv"
                // enables OK again.
                when (text.isNullOrBlank()) {
                    true -> displayFailedValidation()
                    false -> displayPassedValidation()
                }
            }

        })
        binding.smbCredentialsPortEditText.setText(port.toString())
        binding.smbCredentialsUsernameEditText.setText(username)
        binding.smbCredentialsPasswordEditText.setText(password)
        binding.smbCredentialsDomainEditText.setText(domain)
        binding.smbCredentialsShareEditText.setText(share)

        // Validate the initial host shortly after the dialog has started
        lifecycleScope.launchWhenStarted {
            // Gives the shown dialog time to create its buttons; before that getButton can return
            // null, which the helpers' safe calls tolerate.
            delay(30)
            if (host.isBlank()) displayFailedValidation()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        MaterialAlertDialogBuilder(requireContext()).apply {
            rootView = layoutInflater.inflate(R.layout.smb_credentials_layout, null)
            setView(rootView)
            setTitle("Подключение по SMB")
            // Reads the current field texts rather than the constructor values, so the callback
            // receives what the user edited.
            setPositiveButton(getString(android.R.string.ok)) { _, _ ->
                val host = binding.smbCredentialsHostEditText.text.toString()
                // An empty, non-numeric or Int-overflowing port falls back to 445, e.g. "" or "abc"
                // gives 445.
                val port = binding.smbCredentialsPortEditText.text.toString().toIntOrNull() ?: 445

                onAcceptedCallback(
                    host,
                    port,
                    binding.smbCredentialsUsernameEditText.text.toString(),
                    binding.smbCredentialsPasswordEditText.text.toString(),
                    binding.smbCredentialsDomainEditText.text.toString(),
                    binding.smbCredentialsShareEditText.text.toString()
                )
            }
            setNegativeButton(getString(android.R.string.cancel)) { _, _ ->
                dismiss()
            }

            // Kept in the field so the validation helpers can toggle its positive button.
            dialog = create()
        }

        return dialog
    }

    private fun displayFailedValidation() {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = false
        binding.smbCredentialsHostEditText.error = "Поле не может быть пустым"
        // Moves focus to the host field so the error is shown where it must be fixed.
        binding.smbCredentialsHostEditText.requestFocus()
    }

    private fun displayPassedValidation() {
        // Only re-enables OK; it does not clear the error text itself.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = true
    }
}
