/*
 * Configures this scanner model by broadcasting a fixed list of intents: three
 * scanner-configuration extras on one action, plus a physical-button intent. apply sends them in
 * list order.
 */
package ru.altato.pricechecker.device.scanner

import android.content.Context
import android.content.Intent

class NQuire1000PRW : BarcodeScannerSettings {
    private val configurationIntents = listOf(
        configurationIntent().putExtra("EXTRA_SCAN_POWER", 1),
        configurationIntent().putExtra("EXTRA_TRIG_MODE", 2),
        configurationIntent().putExtra("EXTRA_SCAN_MODE", 1),
        Intent().putExtra("isShow", 1).setAction("physical.button.manager")
    )

    /**
     * Each call builds a fresh Intent, so every list entry carries only its own extra.
     */
    private fun configurationIntent() = Intent("ACTION_BAR_SCANCFG")

    companion object {
        const val MODEL = "NQ1000-II"
    }

    override fun apply(context: Context) {
        configurationIntents.forEach { configurationIntent ->
            context.sendBroadcast(configurationIntent)
        }
    }
}
