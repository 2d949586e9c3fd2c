/*
 * Imports settings from a scanned QR code. Each string captured in onBarcodeCaptured goes to
 * PreferencesQrAdapter.importFromQr, and a five-step label list shows how far the import got. On
 * success the host activity is finished. If the import throws, the error is logged, step 3 is
 * shown in red and the screen stays open.
 */
package ru.altato.pricechecker.ui.settings.transfer.qr

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.altato.pricechecker.R
import ru.altato.pricechecker.databinding.QrSettingsImportFragmentBinding
import ru.altato.pricechecker.extensions.colorized
import ru.altato.toolbox.api.log.LogcatLogger
import ru.altato.toolbox.api.preferences.PreferencesQrAdapter

@AndroidEntryPoint
class QrSettingsImportFragment : Hilt_QrSettingsImportFragment(R.layout.qr_settings_import_fragment) {

    private val binding by viewBinding(QrSettingsImportFragmentBinding::bind)

    @Inject
    lateinit var qrAdapter: PreferencesQrAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts every label in its waiting state so that each view creation starts at step 1.
        resetSteps()
    }

    private fun resetSteps() = with(binding) {
        step1WaitingForFile.alpha = 1.0F
        step1WaitingForFile.text = "1. Ожидание сканирования QR-кода..."

        step2ValidateFile.alpha = 0.5F
        step2ValidateFile.text = "2. Проверка корректности QR-кода..."

        step3DeserializeSettings.alpha = 0.5F
        step3DeserializeSettings.text = "3. Кодирование настроек..."

        step4WriteSettings.alpha = 0.5F
        step4WriteSettings.text = "4. Замена текущих настроек..."

        step5Done.alpha = 0.5F
        step5Done.text = "5. Ожидайте..."
    }

    /**
     * Steps 4 and 5 stay dimmed from resetSteps. Only step 3 is highlighted, and colorized turns
     * just the word "Ошибка!" red.
     */
    private fun markFailedDeserializingQrCode() = with(binding) {
        step3DeserializeSettings.alpha = 1.0F
        step3DeserializeSettings.text = colorized(
            "3. Кодирование настроек... Ошибка!",
            "Ошибка!",
            Color.RED
        )
    }

    /**
     * Steps 2 and 3 are marked before the import runs. This means a failed import is always shown
     * at step 3.
     */
    override fun onBarcodeCaptured(code: String) {
        markStep2() // QR-код прочитан

        markStep3() // Проверка

        try {
            // Any Exception is caught here, not only a specific parse error. After the early
            // return, the labels stay as they were until the next scan or view recreation.
            qrAdapter.importFromQr(code)
        } catch (e: Exception) {
            LogcatLogger.logcat(this, Log::e, e.stackTraceToString())
            markFailedDeserializingQrCode()
            return
        }

        markStep4() // Кодирование

        // Steps 4 and 5 are marked only after importFromQr has returned normally. Step 5 asks the
        // user to restart the app.
        markStep5() // Замена настроек

        // This closes the whole host activity, not just this fragment, so the labels set just
        // before may barely be seen.
        requireActivity().finish()
    }

    private fun markStep2() = with(binding) {
        step1WaitingForFile.alpha = 0.5F
        step1WaitingForFile.text = "1. Код отсканирован!"

        step2ValidateFile.alpha = 1.0F
        step2ValidateFile.text = "2. Проверка корректности QR-кода..."
    }

    private fun markStep3() = with(binding) {
        step2ValidateFile.alpha = 0.5F
        step2ValidateFile.text = "2. Проверка корректности QR-кода... Код корректен"

        step3DeserializeSettings.alpha = 1.0F
        step3DeserializeSettings.text = "3. Кодирование настроек..."
    }

    private fun markStep4() = with(binding) {
        step3DeserializeSettings.alpha = 0.5F
        step3DeserializeSettings.text = "3. Кодирование настроек... Готово"

        step4WriteSettings.alpha = 1.0F
        // The red colour warns the user not to close the app while the settings are being
        // replaced.
        step4WriteSettings.text = colorized(
            "4. Замена текущих настроек... Не закрывайте приложение!",
            "Не закрывайте приложение!",
            Color.RED
        )
    }

    private fun markStep5() = with(binding) {
        step4WriteSettings.alpha = 0.5F
        step4WriteSettings.text = "4. Замена текущих настроек... Готово"

        step5Done.alpha = 1.0F
        step5Done.text = "5. Перезапустите приложение!"
    }

    private companion object {
        @Deprecated("")
        const val READ_FILE_REQUEST_CODE = 5522
    }
}
