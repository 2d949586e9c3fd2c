package ru.altato.pricechecker.global_di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
internal abstract class AndroidModule {
    companion object {
        /**
         * The app's classes take a plain Context; it is the application context.
         */
        @Provides
        fun provideApplicationContext(@ApplicationContext context: Context): Context = context
    }
}
