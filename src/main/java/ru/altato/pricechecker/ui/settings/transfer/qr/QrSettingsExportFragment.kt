/*
 * Runs the settings export to a QR image. When the start button is pressed, it moves a five-label
 * progress list through its steps and shows the bitmap returned by the injected
 * PreferencesQrAdapter. The labels change in a fixed order: resetSteps first, then markStep2
 * through markStep5, with the export between step 4 and step 5.
 */
package ru.altato.pricechecker.ui.settings.transfer.qr

import android.os.Bundle
import android.view.View

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import ru.altato.pricechecker.R
import ru.altato.pricechecker.databinding.QrSettingsExportFragmentBinding
import ru.altato.toolbox.api.preferences.PreferencesQrAdapter

@AndroidEntryPoint
class QrSettingsExportFragment : Hilt_QrSettingsExportFragment(R.layout.qr_settings_export_fragment) {

    /**
     * Hilt fills this field. It is read only inside the click listener, so it is in place before
     * any export runs.
     */
    @Inject
    lateinit var qrAdapter: PreferencesQrAdapter

    /**
     * Binds to the fragment's root view, so it may be used only between onViewCreated and the
     * view's destruction.
     */
    private val binding by viewBinding(QrSettingsExportFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view starts again at step 1 rather than
        // keeping an older state.
        resetSteps()

        // Обработка нажатия на кнопку "Старт"
        binding.startButton.setOnClickListener {
            markStep2() // Сбор настроек
            markStep3() // Сериализация
            markStep4() // Генерация QR-кода

            // The whole export runs in this listener call, and a second press exports again and
            // replaces the image.
            val qrCode = qrAdapter.exportToQr()
            binding.qrImageView.setImageBitmap(qrCode)

            markStep5() // Готово
        }
    }

    /**
     * The active step has alpha 1.0 and the others 0.5. Each markStepN changes only two labels: it
     * dims step N−1 and highlights step N. Calling them out of order would leave more than one
     * label highlighted.
     */
    private fun resetSteps() = with(binding) {
        step1WaitingForStart.alpha = 1.0F
        step1WaitingForStart.text = "1. Ожидание запуска..."

        step2CollectSettings.alpha = 0.5F
        step2CollectSettings.text = "2. Сбор настроек..."

        step3SerializeSettings.alpha = 0.5F
        step3SerializeSettings.text = "3. Кодирование настроек..."

        step4GenerateQR.alpha = 0.5F
        step4GenerateQR.text = "4. Создание QR-кода..."

        step5Done.alpha = 0.5F
        step5Done.text = "5. QR-код готовится..."
    }

    private fun markStep2() = with(binding) {
        step1WaitingForStart.alpha = 0.5F
        step1WaitingForStart.text = "1. Генерация запущена!"

        step2CollectSettings.alpha = 1.0F
        step2CollectSettings.text = "2. Сбор настроек..."
    }

    private fun markStep3() = with(binding) {
        step2CollectSettings.alpha = 0.5F
        step2CollectSettings.text = "2. Сбор настроек... Готово"

        step3SerializeSettings.alpha = 1.0F
        step3SerializeSettings.text = "3. Кодирование настроек..."
    }

    private fun markStep4() = with(binding) {
        step3SerializeSettings.alpha = 0.5F
        step3SerializeSettings.text = "3. Кодирование настроек... Готово"

        step4GenerateQR.alpha = 1.0F
        step4GenerateQR.text = "4. Создание QR-кода..."
    }

    private fun markStep5() = with(binding) {
        step4GenerateQR.alpha = 0.5F
        step4GenerateQR.text = "4. Создание QR-кода... Готово"

        step5Done.alpha = 1.0F
        step5Done.text = "5. QR-код готов!"
    }
}
