/*
 * Holds a price-check screen's state as a StateFlow that moves between searching, found, not
 * found, error, idle and slideshow states. searchForInventoryItem sets Searching at once, then
 * launches a coroutine in viewModelScope that queries the repository, logs the result and
 * publishes the outcome. refreshSlides scans the configured slides directory for image and video
 * files and publishes them only when at least one matches. The license is read from the checker
 * once, on first access.
 */
package ru.altato.pricechecker.ui

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ru.altato.pricechecker.LicenseChecker
import ru.altato.pricechecker.data.MediaExtensions
import ru.altato.pricechecker.data.inventory.InventoryItem
import ru.altato.pricechecker.data.inventory.repository.InventoryItemRepository
import ru.altato.pricechecker.data.preferences.KioskPreferences
import ru.altato.toolbox.api.license.License
import ru.altato.toolbox.api.log.LogcatLogger

class InventoryItemViewModel @Inject constructor(
    private val inventoryItemRepository: InventoryItemRepository,
    private val licenseChecker: LicenseChecker,
    private val kioskPreferences: KioskPreferences,
) : ViewModel() {

    sealed interface InventoryItemState {
        // Never equal to anything, so setting it again always re-emits
        object Idling : InventoryItemState {
            override fun equals(other: Any?): Boolean = false
        }

        object Searching : InventoryItemState
        object Created : InventoryItemState
        data class Found(val inventoryItem: InventoryItem) : InventoryItemState
        data class NotFound(val barcode: String) : InventoryItemState
        data class Slides(val slides: List<File>) : InventoryItemState
        data class Error(val throwable: Throwable) : InventoryItemState
    }

    /**
     * Starts as Created, a state no method here ever sets again.
     */
    private val _inventoryItemState = MutableStateFlow<InventoryItemState>(InventoryItemState.Created)
    val inventoryItemState: StateFlow<InventoryItemState> = _inventoryItemState

    /**
     * Computed on first read, then cached for the ViewModel's lifetime.
     */
    val license: License by lazy { licenseChecker.license }

    /**
     * The returned Job lets the caller wait for or cancel the lookup; if it is cancelled, no
     * result is published and the state stays at Searching.
     */
    fun searchForInventoryItem(barcode: String): Job {
        _inventoryItemState.value = InventoryItemState.Searching
        return viewModelScope.launch { loadInventoryItemState(barcode) }
    }

    fun idle() {
        _inventoryItemState.value = InventoryItemState.Idling
    }

    fun refreshSlides() {
        val slidesDirectory = File(kioskPreferences.slidesMediaDirectory)
        val slidesExtensions = MediaExtensions.images + MediaExtensions.videos

        // If listFiles returns null, for example for a missing directory, or no file has a listed
        // extension, the elvis return leaves the current state unchanged; for a.jpg and b.txt,
        // only a.jpg is kept if jpg is listed.
        _inventoryItemState.value = slidesDirectory.listFiles()
            ?.filter { slidesExtensions.contains(it.extension) }
            ?.takeIf { it.isNotEmpty() }
            ?.let { InventoryItemState.Slides(it) }
            ?: return
    }

    private suspend fun loadInventoryItemState(barcode: String) {
        // A null lookup result becomes NotFound, and any thrown failure other than cancellation
        // becomes Error rather than propagating.
        _inventoryItemState.value = runCatching {
            // Returns null when no item matches the barcode.
            inventoryItemRepository.findInventoryItem(barcode)
                .also {
                    // Logs the found item, or a not-found message containing the barcode.
                    LogcatLogger.logcat(
                        this@InventoryItemViewModel,
                        Log::i,
                        "Поиск товара: ${it ?: "товар $barcode не найден"}",
                    )
                }
                ?.let { InventoryItemState.Found(it) }
                ?: InventoryItemState.NotFound(barcode)
        }.getOrElse { if (it is CancellationException) throw it else InventoryItemState.Error(it) }
    }
}
