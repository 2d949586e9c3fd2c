/*
 * An empty Dagger module whose includes list brings in the bindings of TextToSpeechModule.
 */
package ru.altato.pricechecker.data.tts;

import dagger.Module;

@Module(
    includes = {
        TextToSpeechModule.class
    }
)
public final class HiltWrapper_TextToSpeechModule {
}
