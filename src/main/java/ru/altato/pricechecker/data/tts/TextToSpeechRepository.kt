/*
 * Describes access to text-to-speech state and a suspend refresh of it. Only the two
 * engine-bearing states carry a TextToSpeech.
 */
package ru.altato.pricechecker.data.tts

import android.speech.tts.TextToSpeech

interface TextToSpeechRepository {

    fun getTextToSpeechState(): TextToSpeechState

    suspend fun refreshTextToSpeechState()

    sealed class TextToSpeechState {
        data class Unavailable(val initCode: Int) : TextToSpeechState()
        data class EngineNotInstalled(val textToSpeech: TextToSpeech) : TextToSpeechState()
        data class Ready(val textToSpeech: TextToSpeech) : TextToSpeechState()

        // Returns nothing and runs block only in Ready; the other states skip it.
        fun map(block: (tts: TextToSpeech) -> Unit) {
            if (this is Ready) {
                block(textToSpeech)
            }
        }
    }
}
