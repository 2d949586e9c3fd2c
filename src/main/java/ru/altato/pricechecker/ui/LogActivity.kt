/*
 * Activity that passes the string "release" and a FileProvider authority to its Hilt-generated
 * base class, and takes the serial from an injected repository.
 */
package ru.altato.pricechecker.ui

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.altato.toolbox.api.serial.Serial
import ru.altato.toolbox.api.serial.SerialRepository

@AndroidEntryPoint
class LogActivity : Hilt_LogActivity(
    "release",
    "ru.altato.pricechecker.fileProvider",
) {

    @Inject
    lateinit var serialRepository: SerialRepository

    /**
     * Read from the repository on every access.
     */
    override val serial: Serial get() = serialRepository.serial
}
