/*
 * Imports app settings from a document the user picks. The button opens the system document
 * picker, and onActivityResult reads the chosen document as text. The text is passed to
 * jsonAdapter.importFromJson, and the host activity is then closed. Five step views act as a
 * progress checklist: the current step is drawn at full opacity and the others at half. resetSteps
 * sets up the starting state, each markStep call dims the finished step and highlights the next
 * one, and a failure marker highlights the failing step and stops the flow, so later steps stay
 * dimmed.
 */
package ru.altato.pricechecker.ui.settings.transfer.json

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import javax.inject.Inject
import ru.altato.pricechecker.R
import ru.altato.pricechecker.databinding.JsonSettingsImportFragmentBinding
import ru.altato.pricechecker.extensions.colorized
import ru.altato.toolbox.api.log.LogcatLogger
import ru.altato.toolbox.api.preferences.PreferencesJsonAdapter

@AndroidEntryPoint
class JsonSettingsImportFragment : Hilt_JsonSettingsImportFragment(R.layout.json_settings_import_fragment) {

    /**
     * Hilt injects this field when the fragment attaches, so it can be used by the time a picker
     * result arrives.
     */
    @Inject lateinit var jsonAdapter: PreferencesJsonAdapter
    /**
     * The binding is tied to the fragment's view, so the step views can only be touched while that
     * view exists.
     */
    private val binding by viewBinding(JsonSettingsImportFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        resetSteps()

        binding.pickFileButton.setOnClickListener {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                // The picker only offers documents that match this MIME type.
                type = "application/octet-stream"
            }

            startActivityForResult(intent, READ_FILE_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // A cancelled pick or any other request code is ignored, and the checklist stays at step
        // 1.
        if (requestCode == READ_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            resultData?.data?.also { uri ->
                markStep2()
                // A thrown exception and a null stream from openInputStream both end as a step 2
                // failure, handled by the two branches below.
                val json = try {
                    requireContext().contentResolver.openInputStream(uri)?.use {
                        it.bufferedReader().use(BufferedReader::readText)
                    }
                } catch (e: Exception) {
                    LogcatLogger.logcat(this, Log::e, e.stackTraceToString())
                    markFailedReadingFile()
                    // The labelled return leaves onActivityResult entirely, so no later step is
                    // marked after a failure.
                    return@onActivityResult
                }
                if (json == null) {
                    LogcatLogger.logcat(this, Log::e, "json null")
                    markFailedReadingFile()
                    return@onActivityResult
                }
                markStep3()
                try {
                    // Any exception thrown during import is shown as a step 3 failure. Whether
                    // some settings were already replaced depends on the adapter.
                    jsonAdapter.importFromJson(json)
                } catch (e: Exception) {
                    LogcatLogger.logcat(this, Log::e, e.stackTraceToString())
                    markFailedDeserializingFile()
                    return@onActivityResult
                }
                // Steps 4 and 5 are marked one after the other once the import returns, so the
                // warning not to close the app is replaced at once.
                markStep4()
                markStep5()
                // The host activity closes right after the step 5 label asking the user to restart
                // the app.
                requireActivity().finish()
            }
        }
    }

    /**
     * Only step 1 starts at full opacity. Steps 2 to 5 start dimmed until their markers run.
     */
    private fun resetSteps() {
        with(binding) {
            step1WaitingForFile.apply {
                alpha = 1.0f
                text = "1. Ожидание выбора файла..."
            }
            step2ValidateFile.apply {
                alpha = 0.50f
                text = "2. Чтение и проверка корректности файла..."
            }
            step3DeserializeSettings.apply {
                alpha = 0.50f
                text = "3. Кодирование настроек..."
            }
            step4WriteSettings.apply {
                alpha = 0.50f
                text = "4. Замена текущих настроек..."
            }
            step5Done.apply {
                alpha = 0.50f
                text = "5. Ожидайте..."
            }
        }
    }

    /**
     * The step stays at full opacity with a red error suffix, which signals the stopped flow.
     */
    private fun markFailedReadingFile() {
        binding.step2ValidateFile.apply {
            alpha = 1.0f
            text = "2. Чтение и проверка корректности файла... Ошибка!".colorized("Ошибка!", Color.RED)
        }
    }

    private fun markFailedDeserializingFile() {
        binding.step3DeserializeSettings.apply {
            alpha = 1.0f
            text = "3. Кодирование настроек... Ошибка!".colorized("Ошибка!", Color.RED)
        }
    }

    private fun markStep2() {
        with(binding) {
            step1WaitingForFile.apply {
                alpha = 0.5f
                text = "1. Файл выбран!"
            }
            step2ValidateFile.apply {
                alpha = 1.0f
                text = "2. Проверка корректности файла..."
            }
        }
    }

    private fun markStep3() {
        with(binding) {
            step2ValidateFile.apply {
                alpha = 0.5f
                text = "2. Проверка корректности файла... Файл корректен"
            }
            step3DeserializeSettings.apply {
                alpha = 1f
                text = "3. Кодирование настроек..."
            }
        }
    }

    private fun markStep4() {
        with(binding) {
            step3DeserializeSettings.apply {
                alpha = 0.5f
                text = "3. Кодирование настроек... Готово"
            }
            step4WriteSettings.apply {
                alpha = 1f
                text = "4. Замена текущих настроек... Не закрывайте приложение!".colorized("Не закрывайте приложение!", Color.RED)
            }
        }
    }

    private fun markStep5() {
        with(binding) {
            step4WriteSettings.apply {
                alpha = 0.5f
                text = "4. Замена текущих настроек... Готово"
            }
            step5Done.apply {
                alpha = 1f
                text = "5. Перезапустите приложение!"
            }
        }
    }

    private companion object {
        /**
         * onActivityResult compares against this value to recognise the picker's result.
         */
        const val READ_FILE_REQUEST_CODE = 5522
    }

}
