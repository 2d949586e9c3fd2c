/*
 * Supplies the inherited about screen with the serial from the injected repository and names
 * LogActivity as its log screen.
 */
package ru.altato.pricechecker.ui

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.altato.toolbox.api.about.Copyright
import ru.altato.toolbox.api.serial.Serial
import ru.altato.toolbox.api.serial.SerialRepository

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity(
    Copyright.OLEG
) {

    @Inject
    lateinit var serialRepository: SerialRepository

    /**
     * Read from the repository on every access, so it is only usable after Hilt has filled
     * serialRepository.
     */
    override val serial: Serial
        get() = serialRepository.serial

    override val logActivityClass = LogActivity::class.java

}
