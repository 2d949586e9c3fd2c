/*
 * Chooses scanner settings by Build.MODEL: only the NQuire1000PRW model gets an instance, and any
 * other device gets null.
 */
package ru.altato.pricechecker.device.scanner

import android.content.Context
import android.os.Build

interface BarcodeScannerSettings {
    fun apply(context: Context)

    companion object {
        fun get(): BarcodeScannerSettings? = if (Build.MODEL == NQuire1000PRW.MODEL) NQuire1000PRW()
        else null
    }
}
