package ru.altato.pricechecker.init

import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class PriceCheckerApplication : Hilt_PriceCheckerApplication() {

    @Inject
    lateinit var applicationInitializer: ApplicationInitializer

    override fun onCreate() {
        // Hilt's base injects the initializer before this body runs.
        super.onCreate()
        applicationInitializer.initialize()
    }
}
