/*
 * Writes the app's preferences as a JSON file that the user creates through the system document
 * picker, with five labels showing progress. A click builds an ACTION_CREATE_DOCUMENT request with
 * a suggested file name. The picker's answer arrives in onActivityResult, which opens the chosen
 * document for writing, exports the preferences to JSON and writes the bytes. Between these steps
 * it calls markStep2 through markStep5 in order. resetSteps sets the labels' starting state, and
 * each later step dims the label before it and highlights the next one.
 */
package ru.altato.pricechecker.ui.settings.transfer.json

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import ru.altato.pricechecker.R
import ru.altato.pricechecker.databinding.JsonSettingsExportFragmentBinding
import ru.altato.toolbox.api.app.AppInfo
import ru.altato.toolbox.api.preferences.PreferencesJsonAdapter

@AndroidEntryPoint
class JsonSettingsExportFragment : Hilt_JsonSettingsExportFragment(R.layout.json_settings_export_fragment) {

    /**
     * Supplies the date part of the suggested file name.
     */
    @Inject
    lateinit var dateFormat: SimpleDateFormat
    @Inject
    lateinit var jsonAdapter: PreferencesJsonAdapter

    /**
     * The binding is only valid while the fragment's view exists, which is why it is used only
     * from view callbacks and click handlers.
     */
    private val binding by viewBinding(JsonSettingsExportFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a recreated view starts again at step 1 even if an
        // earlier export had finished.
        resetSteps()
        binding.pickFileButton.setOnClickListener {
            val date = dateFormat.format(Date())
            // If the formatter produces D, the suggested name is
            // settings-<applicationName>-D.json; the user may still rename it in the picker.
            val fileName = "settings-${AppInfo.applicationName}-$date.json"
            Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "application/octet-stream"
                putExtra(Intent.EXTRA_TITLE, fileName)
            }.also {
                // The request code is how onActivityResult tells this result apart from others.
                startActivityForResult(it, CREATE_FILE_REQUEST_CODE)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // A cancelled pick or another request code is ignored, and the labels stay at step 1.
        if (requestCode == CREATE_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A result without a URI is skipped, so no file is written.
            resultData?.data?.also { uri ->
                markStep2()
                (requireContext().contentResolver.openFileDescriptor(uri, "w"))?.use {
                    FileOutputStream(it.fileDescriptor).use {
                        markStep3()
                        val jsonData = jsonAdapter.exportToJson()
                        markStep4()
                        // Kotlin's toByteArray encodes the JSON as UTF-8.
                        it.write(jsonData.toByteArray())
                    }
                }
                // Runs after the stream and the descriptor have both been closed.
                markStep5()
            }
        }
    }

    /**
     * Alpha 1 marks the step in progress and 0.5 dims the others.
     */
    private fun resetSteps() {
        binding.apply {
            step1WaitingForFile.alpha = 1F
            step1WaitingForFile.text = "1. Ожидание выбора файла..."
            step2CollectSettings.alpha = 0.5F
            step2CollectSettings.text = "2. Сбор настроек..."
            step3SerializeSettings.alpha = 0.5F
            step3SerializeSettings.text = "3. Кодирование настроек..."
            step4WriteSettings.alpha = 0.5F
            step4WriteSettings.text = "4. Запись настроек в файл..."
            step5Done.alpha = 0.5F
            step5Done.text = "5. Настройки пишутся..."
        }
    }

    private fun markStep2() {
        binding.apply {
            step1WaitingForFile.alpha = 0.5F
            step1WaitingForFile.text = "1. Файл выбран!"
            step2CollectSettings.alpha = 1F
            step2CollectSettings.text = "2. Сбор настроек..."
        }
    }

    private fun markStep3() {
        binding.apply {
            step2CollectSettings.alpha = 0.5F
            step2CollectSettings.text = "2. Сбор настроек... Готово"
            step3SerializeSettings.alpha = 1F
            step3SerializeSettings.text = "3. Кодирование настроек..."
        }
    }

    private fun markStep4() {
        binding.apply {
            step3SerializeSettings.alpha = 0.5F
            step3SerializeSettings.text = "3. Кодирование настроек... Готово"
            step4WriteSettings.alpha = 1F
            step4WriteSettings.text = "4. Запись настроек в файл..."
        }
    }

    private fun markStep5() {
        binding.apply {
            step4WriteSettings.alpha = 0.5F
            step4WriteSettings.text = "4. Запись настроек в файл... Готово"
            step5Done.alpha = 1F
            step5Done.text = "5. Настройки записаны!"
        }
    }

    private companion object {
        /**
         * Only needs to differ from other request codes this fragment uses.
         */
        const val CREATE_FILE_REQUEST_CODE = 7257
    }
}
