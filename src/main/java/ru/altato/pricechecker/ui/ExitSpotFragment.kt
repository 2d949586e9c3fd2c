/*
 * Base for scan-driven screens. A scanned barcode starts a search in the activity-wide
 * InventoryItemViewModel and returns to the previous screen. Three quick taps on the exit_spot
 * view open the password screen, and a 500 ms timer started on the first tap resets the tap count.
 */
package ru.altato.pricechecker.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.preferences.KioskPreferences

@AndroidEntryPoint
abstract class ExitSpotFragment(resourceId: Int) : Hilt_ExitSpotFragment(resourceId) {

    @Inject
    lateinit var dataPreferences: DataPreferences

    @Inject
    lateinit var kioskPreferences: KioskPreferences

    /**
     * Scoped to the activity, so the search started here outlives this fragment after
     * popBackStack.
     */
    val viewModel: InventoryItemViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.exit_spot)?.setOnClickListener {
            onExitSpotClick()
        }
    }

    override fun onBarcodeCaptured(barcode: String) {
        viewModel.searchForInventoryItem(barcode)
        findNavController().popBackStack()
    }

    /**
     * Counts taps since the last reset. For example, taps at 0, 200 and 400 ms reach 3 and
     * navigate. A tap at 600 ms that follows one at 0 counts as the first tap again.
     */
    private var nCounter = 0
    private fun onExitSpotClick() {
        if (nCounter == 0) {
            lifecycleScope.launchWhenStarted {
                delay(500)
                nCounter = 0
            }
        }
        if (++nCounter >= 3) {
            nCounter = 0
            findNavController().navigate(R.id.action_global_to_password)
        }
    }
}
