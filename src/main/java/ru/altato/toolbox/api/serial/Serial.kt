/*
 * Wraps a serial number string. NO_SERIAL carries a random suffix that is chosen once, when the
 * companion initializes.
 */
package ru.altato.toolbox.api.serial

import kotlin.random.Random
import kotlin.random.nextUInt

data class Serial(val number: String) {
    companion object {
        val NO_SERIAL = Serial(number = "NO_SERIAL_${Random.nextUInt()}")
    }
}
