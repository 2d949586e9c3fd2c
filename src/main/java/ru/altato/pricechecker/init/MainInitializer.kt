package ru.altato.pricechecker.init

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton
import ru.altato.pricechecker.LicenseChecker
import ru.altato.pricechecker.data.tts.TextToSpeechRepository
import ru.altato.toolbox.api.serial.SerialRepository

@Singleton
class MainInitializer @Inject constructor(
    context: Context,
    private val serialRepository: SerialRepository,
    private val licenseChecker: LicenseChecker,
    private val textToSpeechRepository: TextToSpeechRepository
) {
    /**
     * Called by SplashActivity before MainActivity opens. The licence is checked for the serial
     * that was just refreshed.
     */
    suspend fun initialize() {
        serialRepository.refreshSerial()
        licenseChecker.refreshLicense(serialRepository.serial)
        textToSpeechRepository.refreshTextToSpeechState()
    }
}
