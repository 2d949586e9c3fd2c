/*
 * Shows the idle prompt screen and sends scanned barcodes to the shared inventory view model. On
 * creation it puts the view model into idle and observes its item state. Every state change first
 * cancels any pending inactivity timer, then hands the state to a handler. Idling re-arms that
 * timer, which asks the view model to refresh slides, and the resulting Slides state navigates to
 * the slideshow. Found and not-found results navigate to their own screens, while errors stay here
 * as a toast.
 */
package ru.altato.pricechecker.ui.prompt

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.inventory.InventoryItem
import ru.altato.pricechecker.databinding.PromptFragmentBinding
import ru.altato.pricechecker.extensions.inMillis
import ru.altato.pricechecker.extensions.observe
import ru.altato.pricechecker.ui.InventoryItemViewModel

@AndroidEntryPoint
class PromptFragment : Hilt_PromptFragment(R.layout.prompt_fragment) {

    private val binding by viewBinding(PromptFragmentBinding::bind)

    /**
     * The pending switch to slides; it is replaced on each Idling state and cancelled on every
     * state change.
     */
    private var inactivityJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before observe, so the view model is asked to go idle before this fragment
        // handles any state.
        viewModel.idle()

        observe(viewModel.inventoryItemState, ::dispatchInventoryItemState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mediaFile = kioskPreferences.promptMediaFile
        // createFromPath returns null when the file is missing or cannot be decoded, which selects
        // the bundled logo below; a custom image is fitted to the view, while the logo is only
        // scaled down if it is too large.
        val drawable = Drawable.createFromPath(mediaFile)
        if (drawable != null) {
            binding.promptImageView.setImageDrawable(drawable)
            binding.promptImageView.scaleType = ImageView.ScaleType.FIT_CENTER
        } else {
            binding.promptImageView.setImageResource(R.drawable.logo_scancode_medium)
            binding.promptImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        }
    }


    override fun onBarcodeCaptured(barcode: String) {
        viewModel.searchForInventoryItem(barcode)
    }

    private fun dispatchInventoryItemState(inventoryItemState: InventoryItemViewModel.InventoryItemState) {
        // Any new state, including Searching after a scan, counts as activity and stops the
        // countdown; the safe call does nothing when no timer was ever started.
        inactivityJob?.cancel("Активность пользователя")

        when (inventoryItemState) {
            is InventoryItemViewModel.InventoryItemState.Idling -> displayIdlingState()
            is InventoryItemViewModel.InventoryItemState.Slides -> displaySlidesState()
            is InventoryItemViewModel.InventoryItemState.Searching -> displaySearchingState()
            is InventoryItemViewModel.InventoryItemState.Found -> displayData(inventoryItemState.inventoryItem)
            is InventoryItemViewModel.InventoryItemState.NotFound -> displayMissingData(inventoryItemState.barcode)
            is InventoryItemViewModel.InventoryItemState.Error -> displayError(inventoryItemState.throwable)
            is InventoryItemViewModel.InventoryItemState.Created -> Unit
        }
    }

    private fun displayIdlingState() {
        val inactivityDuration = kioskPreferences.inactivityDuration
        // A duration of zero or less turns off the switch to slides entirely.
        if (inactivityDuration > 0) {
            // Switch to slides after a period without user activity
            inactivityJob = lifecycleScope.launchWhenStarted {
                delay(inactivityDuration.inMillis())
                viewModel.refreshSlides()
            }
        }
    }
    private fun displaySlidesState() {
        findNavController().navigate(R.id.action_prompt_to_slides)
    }

    private fun displaySearchingState() {
        println("searching")
    }

    private fun displayData(inventoryItem: InventoryItem) {
        println("found: $inventoryItem")
        findNavController().navigate(R.id.action_prompt_to_item_details)
    }

    private fun displayMissingData(barcode: String) {
        println("not found: $barcode")
        findNavController().navigate(R.id.action_prompt_to_item_not_found)
    }

    private fun displayError(throwable: Throwable) {
        println("error: ${throwable.message}")
        // Errors keep the user on the prompt screen, with a long toast carrying the exception
        // message.
        Toast.makeText(context, throwable.message, Toast.LENGTH_LONG).show()
    }
}
