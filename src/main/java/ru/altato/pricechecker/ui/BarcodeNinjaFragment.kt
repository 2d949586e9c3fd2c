/*
 * Base for fragments that react to scanned barcodes. Once the fragment is started, it begins
 * capturing through barcodeNinja and passes each captured string to the subclass through
 * onBarcodeCaptured.
 */
package ru.altato.pricechecker.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import ru.altato.pricechecker.extensions.barcodeNinja
import ru.altato.pricechecker.extensions.captureBarcodes

@AndroidEntryPoint
abstract class BarcodeNinjaFragment(resourceId: Int) : Hilt_BarcodeNinjaFragment(resourceId) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // launchWhenStarted pauses this block while the fragment is below STARTED and cancels it
        // when the fragment's lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            // короткая пауза перед началом захвата штрихкодов
            delay(30)
            barcodeNinja.captureBarcodes {
                onBarcodeCaptured(it)
            }
        }
    }

    protected abstract fun onBarcodeCaptured(barcode: String)
}
