/*
 * Shows a found inventory item's title, description, price and image, and closes the screen on a
 * tap, after a timeout, or after an add-to-cart. onViewCreated picks the licensed or unlicensed
 * display from viewModel.license.active. Both displays read the item from
 * viewModel.inventoryItemState and share loadImage. Only the licensed display can speak the price,
 * wires the cart buttons and records the item as the cart's last item.
 */
package ru.altato.pricechecker.ui.details

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.delay

import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.tts.TextToSpeechRepository
import ru.altato.pricechecker.databinding.ItemDetailsFragmentBinding
import ru.altato.pricechecker.extensions.inMillis
import ru.altato.pricechecker.ui.InventoryItemViewModel
import ru.altato.pricechecker.ui.cart.CartViewModel

@AndroidEntryPoint
class ItemDetailsFragment :
    Hilt_ItemDetailsFragment(R.layout.item_details_fragment) {

    private val binding by viewBinding(ItemDetailsFragmentBinding::bind)

    /**
     * Scoped to the activity, so the cart outlives this screen and is the same instance the cart
     * screen sees.
     */
    private val cartViewModel: CartViewModel by activityViewModels()

    @Inject
    lateinit var textToSpeechRepository: TextToSpeechRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the root view closes the screen.
        binding.root.setOnClickListener {
            findNavController().popBackStack()
        }

        val active = viewModel.license.active
        if (active) {
            displayItemDetails()
        } else if (!active) {
            displayLicenseInactive()
        }

        // Close the details screen automatically after the configured timeout
        val notFoundDuration = kioskPreferences.notFoundDuration
        // A duration of zero or less turns off the auto-close. Any positive value is converted by
        // inMillis before the delay.
        if (notFoundDuration > 0) {
            // launchWhenStarted only resumes the coroutine while the fragment is at least started,
            // so the pop runs while the screen is visible.
            lifecycleScope.launchWhenStarted {
                delay(notFoundDuration.inMillis())
                findNavController().popBackStack()
            }
        }

        // Runs after the chosen display path has already read inventoryItemState.
        viewModel.idle()
    }

    private fun displayItemDetails() {
        // Requires the Found state; any other state makes this cast throw.
        val inventoryItemState =
            viewModel.inventoryItemState.value as InventoryItemViewModel.InventoryItemState.Found
        binding.apply {
            itemDetailsItemTitleTextView.setText(inventoryItemState.inventoryItem.title)
            itemDetailsItemDescriptionTextView.setText(inventoryItemState.inventoryItem.description)
            itemDetailsItemPriceTextView.setText(inventoryItemState.inventoryItem.price)
        }
        loadImage(inventoryItemState.inventoryItem.imageFilename)

        // The price is announced only on the licensed path, and only when the preference is on.
        if (kioskPreferences.announcePrice)
            announcePrice(inventoryItemState.inventoryItem.price)


        binding.itemDetailsAddToCartButton.setOnClickListener {
            cartViewModel.addItemToCart(inventoryItemState.inventoryItem)
            findNavController().popBackStack()
        }

        binding.itemDetailsCartButton.setOnClickListener {
            findNavController().navigate(R.id.action_item_details_to_cart)
        }

        // Set every time licensed details are shown, whether or not the item is added to the cart.
        cartViewModel.lastItem = inventoryItemState.inventoryItem
    }

    private fun loadImage(imageFilename: String?) {
        binding.apply {
            itemDetailsItemImageView.context.apply {
                // Tries the cached file, then the configured default media path, then the bundled
                // placeholder. createFromPath returns null when a file is missing or cannot be
                // decoded, which moves the lookup to the next source. For example, "a.png"
                // resolves to "<cache dir>/a.png".
                val path = "${externalCacheDir!!.canonicalPath}/$imageFilename"
               val drawableFromPath = Drawable.createFromPath(path)
                if (drawableFromPath == null) {
                    val defaultMediaPath = kioskPreferences.defaultItemMediaFile
                    val drawableFromDefaultPath = Drawable.createFromPath(defaultMediaPath)
                    if (drawableFromDefaultPath == null) {
                        itemDetailsItemImageView.setImageResource(R.drawable.ic_noimage_256_transparent)
                    } else {
                        itemDetailsItemImageView.setImageDrawable(drawableFromDefaultPath)
                    }
                } else {
                    itemDetailsItemImageView.setImageDrawable(drawableFromPath)
                }
            }
        }
    }

    private fun announcePrice(price: String?) {
        textToSpeechRepository.getTextToSpeechState()
            .map {
                // QUEUE_FLUSH drops any utterance still queued, so only the latest price is heard.
                it.speak(price, TextToSpeech.QUEUE_FLUSH, null)
                Unit
            }
    }

    private fun displayLicenseInactive() {
        val inventoryItem =
            (viewModel.inventoryItemState.value as InventoryItemViewModel.InventoryItemState.Found).inventoryItem
        binding.apply {
            itemDetailsItemTitleTextView.setText(inventoryItem.title)
            itemDetailsItemDescriptionTextView.setText(inventoryItem.description)
            // Fixed text is shown in place of the price. This path neither speaks the price nor
            // wires the cart buttons.
            itemDetailsItemPriceTextView.setText("Нет лицензии")
        }
        loadImage(inventoryItem.imageFilename)
    }
}
