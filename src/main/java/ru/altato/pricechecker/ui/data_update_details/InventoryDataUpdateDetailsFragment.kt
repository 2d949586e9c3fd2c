/*
 * Shows the state of the most recent inventory data update and keeps it fresh in a loop tied to
 * the fragment's view. Each pass reads the latest result from the update-results repository and
 * renders it through displayFailure or displaySuccess. It then shows the finish time of the latest
 * successful update, the number of items in the database, and how many images that successful
 * update loaded. The log button is shown only after a failure and opens the log screen. The
 * injected fields are read by the first pass as soon as the view is created.
 */
package ru.altato.pricechecker.ui.data_update_details

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.inventory.db.InventoryItemDao
import ru.altato.pricechecker.data.update_results.InventoryDataUpdateResult
import ru.altato.pricechecker.data.update_results.repository.UpdateResultsRepository
import ru.altato.pricechecker.databinding.DataUpdateDetailsFragmentBinding
import ru.altato.pricechecker.extensions.colorized
import ru.altato.pricechecker.ui.LogActivity

/**
 * Фрагмент, который отображает результаты последнего обновления данных
 * о товарах (инвентаре).
 */
@AndroidEntryPoint
class InventoryDataUpdateDetailsFragment :
    Hilt_InventoryDataUpdateDetailsFragment(R.layout.data_update_details_fragment) {

    @Inject
    lateinit var dao: InventoryItemDao

    /**
     * One formatter is used for the latest-update time in both display methods and for the
     * last-success timestamp.
     */
    @Inject
    lateinit var dateFormat: SimpleDateFormat

    @Inject
    lateinit var updateResultsRepository: UpdateResultsRepository

    private val binding by viewBinding(DataUpdateDetailsFragmentBinding::bind)

    /**
     * Присваивает `UI` начальные значения.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.logButton.setOnClickListener {
            val intent = Intent(requireContext(), LogActivity::class.java)
            startActivity(intent)
        }

        // Получаем данные из репозитория и показываем их раз в 5 секунд
        // в режиме корутины
        viewLifecycleOwner.lifecycleScope.launch {
            // The view's lifecycleScope cancels this coroutine when the view is destroyed, and
            // isActive then turns false.
            while (isActive) {

                // The `!!` means the repository must return a result here; a null throws and ends
                // the refresh coroutine.
                val updateResult =
                    updateResultsRepository.getResultForLatestUpdate()!!
                if (updateResult is InventoryDataUpdateResult.FailedUpdate) {
                    displayFailure(updateResult)
                } else if (updateResult is InventoryDataUpdateResult.SuccessfulUpdate) {
                    displaySuccess(updateResult)
                }

                // A successful latest result is reused without a second query. After a failure,
                // the repository is asked for the last success, which is null if none has been
                // recorded.
                val latestSuccessfulUpdate =
                    if (updateResult is InventoryDataUpdateResult.SuccessfulUpdate) {
                        updateResult
                    } else {
                        updateResultsRepository.getResultForLatestSuccessfulUpdate()
                    }
                // This runs after displaySuccess or displayFailure, so its visibility settings
                // win. After a success, both last-success views end up visible again even though
                // displaySuccess hid them.
                if (latestSuccessfulUpdate == null) {
                    binding.lastSuccessfulUpdateTextView.visibility = View.GONE
                    binding.lastSuccessfulUpdateTimestampTextView.visibility = View.GONE
                } else {
                    binding.lastSuccessfulUpdateTextView.visibility = View.VISIBLE
                    binding.lastSuccessfulUpdateTimestampTextView.visibility = View.VISIBLE
                    binding.lastSuccessfulUpdateTimestampTextView.text =
                        dateFormat.format(Date(latestSuccessfulUpdate.finishTimestamp))
                }

                // The count query runs on the IO dispatcher. The text is assigned only after
                // withContext returns to the coroutine's main-thread dispatcher.
                binding.inventoryItemsInDbCountTextView.text =
                    withContext(Dispatchers.IO) {
                        "Товары: ${dao.count()}"
                    }
                // With no successful update recorded, the image count shows 0.
                binding.imagesInCacheCountTextView.text =
                    "Изображения: ${latestSuccessfulUpdate?.imagesLoaded ?: 0}"

            // The pause comes at the end of each pass, so the first render happens as soon as the
            // view is created.
            delay(5000L)
        }
    }
}

/**
 * Показывает интерфейс в случае успешного обновления
 */
private fun displaySuccess(
    updateResult: InventoryDataUpdateResult.SuccessfulUpdate
) {
    val formattedDate = dateFormat.format(Date(updateResult.finishTimestamp))
    binding.latestUpdateTextView.text =
        "Успешно $formattedDate".colorized("Успешно", Color.GREEN)
    // Converts milliseconds to seconds rounded to two decimals: 1234 ms gives 1.234, then 123.4,
    // which rounds to 123, then 1.23 sec.
    val durationSeconds: Double =
        (updateResult.duration / 1000f * 100.0).roundToInt() / 100.0
    binding.latestUpdateDurationTextView.text =
        "Обновление завершилось за $durationSeconds сек."
    // Hiding the error text and log button undoes what displayFailure shows, so a success after a
    // failure clears them.
    binding.latestUpdateErrorTextView.visibility = View.GONE
    binding.logButton.visibility = View.GONE
    binding.lastSuccessfulUpdateTextView.visibility = View.GONE
    binding.lastSuccessfulUpdateTimestampTextView.visibility = View.GONE
}

/**
 * Показывает интерфейс в случае неуспешного обновления
 */
private fun displayFailure(
    updateResult: InventoryDataUpdateResult.FailedUpdate
) {
    val formattedDate = dateFormat.format(Date(updateResult.finishTimestamp))
    binding.latestUpdateTextView.text =
        "Ошибка $formattedDate".colorized("Ошибка", Color.RED)
    val durationSeconds: Double =
        (updateResult.duration / 1000f * 100.0).roundToInt() / 100.0
    binding.latestUpdateDurationTextView.text =
        "Обновление завершилось за $durationSeconds сек."
    // The error text and log button appear only here, so they stay visible until a later pass
    // renders a success.
    binding.latestUpdateErrorTextView.visibility = View.VISIBLE
    binding.latestUpdateErrorTextView.text =
        updateResult.errorText
    binding.logButton.visibility = View.VISIBLE
    binding.lastSuccessfulUpdateTextView.visibility = View.VISIBLE
    binding.lastSuccessfulUpdateTimestampTextView.visibility = View.VISIBLE
}
}
