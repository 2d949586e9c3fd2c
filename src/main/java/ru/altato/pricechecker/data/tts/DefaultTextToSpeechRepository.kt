/*
 * Holds the app's single text-to-speech state. A refresh creates a new engine on the main thread
 * and waits for its init callback. It then sorts the result by init code and by whether ENGINE is
 * installed. Finally it shuts down the engine held by the previous state and replaces that state.
 * Until the first refresh, the state is Unavailable with code -1.
 */
package ru.altato.pricechecker.data.tts

import android.content.Context
import android.speech.tts.TextToSpeech
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.single
import ru.altato.pricechecker.data.tts.TextToSpeechRepository.TextToSpeechState

@Singleton
class DefaultTextToSpeechRepository @Inject constructor(
    private val context: Context
) : TextToSpeechRepository {

    private var state: TextToSpeechState = TextToSpeechState.Unavailable(-1)

    override fun getTextToSpeechState() = state

    override suspend fun refreshTextToSpeechState() = withContext(Dispatchers.Main) {
        val (initCode, tts) = awaitTextToSpeechInit()
        val newState = if (initCode != TextToSpeech.SUCCESS) {
            tts.shutdown()
            TextToSpeechState.Unavailable(initCode)
        } else {
            // The instance is kept even when ENGINE is missing from the engine list; it is then
            // reported as EngineNotInstalled.
            val engineIsInstalled = tts.engines.map { it.name }.contains(ENGINE)
            if (!engineIsInstalled) {
                TextToSpeechState.EngineNotInstalled(tts)
            } else {
                TextToSpeechState.Ready(tts)
            }
        }
        // The engine of the state being replaced is released.
        when (val old = state) {
            is TextToSpeechState.Ready -> old.textToSpeech.shutdown()
            is TextToSpeechState.EngineNotInstalled -> old.textToSpeech.shutdown()
            is TextToSpeechState.Unavailable -> Unit
        }
        state = newState
    }

    private suspend fun awaitTextToSpeechInit(): Pair<Int, TextToSpeech> {
        // This is assigned inside the flow builder, which runs while single() collects, so it is
        // set by the time the function returns.
        lateinit var textToSpeech: TextToSpeech
        // Wraps the one-shot init listener in a flow. The listener sends the status and closes the
        // flow, and single() suspends until that one value arrives.
        val initCode = callbackFlow {
            textToSpeech = TextToSpeech(context, { initStatus ->
                trySend(initStatus)
                close()
            }, ENGINE)
            awaitClose()
        }.single()
        return initCode to textToSpeech
    }

    private companion object {
        const val ENGINE = "com.google.android.tts"
    }
}
