package ru.altato.pricechecker.global_di

import dagger.Module
import dagger.Provides
import java.text.SimpleDateFormat
import java.util.Locale

@Module
abstract class TimeModule {
    companion object {
        /**
         * Unscoped: SimpleDateFormat is not thread-safe, so each injection gets its own.
         */
        @Provides
        fun provideSimpleDateTimeFormat(): SimpleDateFormat =
            SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault())
    }
}
