/*
 * Shows the device's serial number and whether the license is active, colouring the status green
 * or red. The licensing method appears only for an active license. Both injected services are read
 * once, when the view is created. The support button opens the toolbox support bottom sheet.
 */
package ru.altato.pricechecker.ui.license_status

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.altato.pricechecker.LicenseChecker
import ru.altato.pricechecker.R
import ru.altato.pricechecker.databinding.LicenseStatusFragmentBinding
import ru.altato.pricechecker.extensions.colorized
import ru.altato.toolbox.api.serial.SerialRepository
import ru.altato.toolbox.api.support.ToolboxSupportBottomSheet

@AndroidEntryPoint
class LicenseStatusFragment : Hilt_LicenseStatusFragment(R.layout.license_status_fragment) {

    private val binding by viewBinding(LicenseStatusFragmentBinding::bind)

    /**
     * Hilt fills these fields before onViewCreated runs, so the reads below see set values.
     */
    @Inject
    lateinit var licenseChecker: LicenseChecker

    @Inject
    lateinit var serialRepository: SerialRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            serialNoTextView.text = "Серийный номер: ${serialRepository.serial.number}"
            // Both branches set visibility, so the method line is shown for an active license and
            // hidden otherwise.
            if (licenseChecker.license.active) {
                licenseStatusTextView.text = colorized("Лицензия активна", Color.GREEN)
                licensingMethodTextView.isVisible = true
                licensingMethodTextView.text = "Метод лицензирования: ${licenseChecker.licenseSource}"
            } else {
                licenseStatusTextView.text = colorized("Требуется лицензия", Color.RED)
                licensingMethodTextView.isVisible = false
            }

            supportButton.setOnClickListener {
                // The sheet is shown through the host activity rather than this fragment.
                ToolboxSupportBottomSheet.showIn(requireActivity())
            }
        }
    }
}
