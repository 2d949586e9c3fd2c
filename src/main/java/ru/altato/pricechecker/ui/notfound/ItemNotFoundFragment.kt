/*
 * Displays the barcode that matched no inventory item and returns to the previous screen on a tap
 * anywhere. It also returns on its own after a delay when a positive not-found duration is
 * configured. It then tells the view model to go idle.
 */
package ru.altato.pricechecker.ui.notfound

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay

import ru.altato.pricechecker.R
import ru.altato.pricechecker.databinding.ItemNotFoundFragmentBinding
import ru.altato.pricechecker.extensions.inMillis
import ru.altato.pricechecker.ui.InventoryItemViewModel

@AndroidEntryPoint
class ItemNotFoundFragment : Hilt_ItemNotFoundFragment(R.layout.item_not_found_fragment) {

    private val binding by viewBinding(ItemNotFoundFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            root.setOnClickListener {
                findNavController().popBackStack()
            }

            // Expects the view model state to be NotFound on arrival; any other state makes this
            // cast throw.
            itemNotFoundItemBarcodeTextView.text = (viewModel.inventoryItemState.value as InventoryItemViewModel.InventoryItemState.NotFound).barcode

            val notFoundDuration = kioskPreferences.notFoundDuration
            // A duration of zero or less turns off the automatic return, leaving only the tap.
            if (notFoundDuration > 0) {
               // launchWhenStarted suspends the delay while the fragment is stopped and cancels it
               // with the lifecycle.
               lifecycleScope.launchWhenStarted {
                   delay(notFoundDuration.inMillis())
                   findNavController().popBackStack()
               }
            }
        }

        // Runs after the barcode has been taken from the current state above.
        viewModel.idle()
    }

}
