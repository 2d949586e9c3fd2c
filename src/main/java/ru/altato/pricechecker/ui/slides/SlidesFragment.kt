/*
 * Plays a looping slideshow of image and video files taken from the view model's Slides state.
 * onViewCreated starts one coroutine that walks the file list over and over, showing each image
 * for the configured duration and each video until playback ends or fails, and onDestroyView
 * cancels it. A tap anywhere leaves the screen.
 */
package ru.altato.pricechecker.ui.slides

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.single

import ru.altato.pricechecker.R
import ru.altato.pricechecker.data.MediaExtensions
import ru.altato.pricechecker.databinding.SlidesFragmentBinding
import ru.altato.pricechecker.extensions.inMillis
import ru.altato.pricechecker.ui.InventoryItemViewModel
import ru.altato.toolbox.api.log.LogcatLogger

@AndroidEntryPoint
class SlidesFragment : Hilt_SlidesFragment(R.layout.slides_fragment) {

    /**
     * Binds to the fragment's current view on first access, with no callback when the binding is
     * cleared.
     */
    private val binding by viewBinding(
        { fragment: Fragment -> SlidesFragmentBinding.bind(fragment.requireView()) },
        emptyVbCallback()
    )

    private var changeSlideJob: Job? = null

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A tap anywhere on the root closes the slideshow by popping the back stack.
        binding.root.setOnClickListener {
            findNavController().popBackStack()
        }

        if (changeSlideJob == null) {
            // Requires the current state to be Slides; any other state makes this cast throw
            // ClassCastException.
            val state = viewModel.inventoryItemState.value as InventoryItemViewModel.InventoryItemState.Slides
            changeSlideJob = runSlides(state.slides)
        }

        // Called only after the Slides state has been read above.
        viewModel.idle()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // lifecycleScope outlives the view, so the loop is stopped here before it touches a
        // destroyed binding; resetting to null lets the next onViewCreated start a fresh loop.
        changeSlideJob?.cancel()
        changeSlideJob = null
    }

    /**
     * launchWhenStarted suspends the loop while the fragment is below STARTED, and the while loop
     * replays the list until cancelled.
     */
    private fun runSlides(files: List<File>) = lifecycleScope.launchWhenStarted {
        while (isActive) {
            files.forEach {
                println("${this} ${this@SlidesFragment} ${it.name}")

                // Files whose extension is in neither list are skipped without any pause.
                when (it.extension) {
                    in MediaExtensions.images -> {
                        displayImage(it)

                        // Images stay for the configured slide duration, while videos advance only
                        // when displayVideo resumes.
                        delay(kioskPreferences.slideDuration.inMillis())
                    }
                    in MediaExtensions.videos -> {
                        displayVideo(it)
                    }
                }
            }
        }
    }

    private fun displayImage(file: File): Unit = with(binding) {
        win1Video.isGone = true
        win1Image.isVisible = true
        // If the file can't be decoded, the method returns with the image view shown but its
        // previous drawable unchanged.
        val drawable = Drawable.createFromPath(file.canonicalPath) ?: return
        win1Image.setImageDrawable(drawable)
        winRel.setBackgroundColor(Color.TRANSPARENT)
        win1Tv.setTextColor(Color.BLACK)
    }

    // Suspends until playback completes (null) or fails (error code)
    private suspend fun displayVideo(file: File) = with(binding) {
        win1Image.isGone = true
        win1Video.isVisible = true
        winRel.setBackgroundColor(Color.BLACK)
        win1Tv.setTextColor(Color.WHITE)

        // callbackFlow turns the player callbacks into a flow, and single() suspends until exactly
        // one value is sent and the channel is closed.
        callbackFlow {
            win1Video.setOnPreparedListener {
                win1Video.start()
            }
            win1Video.setOnCompletionListener {
                trySend(null)
                close()
            }
            // The lambda returns close()'s result, true on first close, which marks the error as
            // handled, so the completion listener does not also fire.
            win1Video.setOnErrorListener { _, what, _ ->
                trySend(what)
                close()
            }
            // Preparation is asynchronous, and playback begins from the prepared listener above.
            win1Video.setVideoPath(file.canonicalPath)

            // Keeps the producer open until a listener calls close(); callbackFlow requires this
            // call.
            awaitClose()
        }.single()
    }

    private fun displayUnsupportedMediaFile(file: File) {
        LogcatLogger.logcat(this, Log::w, "Неподдерживаемый файл: ${file.name}")
    }
}
