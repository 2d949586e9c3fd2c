/*
 * Dagger module that binds TextToSpeechRepository to DefaultTextToSpeechRepository.
 */
package ru.altato.pricechecker.data.tts

import dagger.Binds
import dagger.Module

@Module
abstract class TextToSpeechModule {

    @Binds
    abstract fun bindTextToSpeechRepository(repo: DefaultTextToSpeechRepository): TextToSpeechRepository

}
