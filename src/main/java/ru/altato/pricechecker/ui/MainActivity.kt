/*
 * Opens the app's main screen and keeps its display and background work set up. In onCreate it
 * forces a larger font scale, hides the action bar and system bars, routes navigation changes to
 * action bar titles, and schedules the inventory refresh worker from the stored interval. Each
 * resume reapplies barcode scanner settings when any are available. enterKioskMode and
 * exitKioskMode toggle full screen and the action bar, and their work runs only while the activity
 * is started.
 */
package ru.altato.pricechecker.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import ru.altato.pricechecker.R
import ru.altato.pricechecker.RefreshInventoryDataWorker
import ru.altato.pricechecker.data.preferences.DataPreferences
import ru.altato.pricechecker.data.preferences.DataPreferences.RefreshIntervalConverter
import ru.altato.pricechecker.databinding.ActivityMainBinding
import ru.altato.pricechecker.device.scanner.BarcodeScannerSettings

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.activity_main) {
    /**
     * Assigned in setupNavigation during onCreate, so onSupportNavigateUp relies on onCreate
     * having run first.
     */
    private lateinit var navCtrl: NavController

    private val binding by viewBinding(ActivityMainBinding::bind)

    @Inject
    lateinit var dataPreferences: DataPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adjustFontScale()

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.hide()
        // Immersive sticky keeps status and navigation bars hidden; a swipe shows them briefly and
        // they hide again on their own.
        binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

        // Zero for both enter and exit animations turns off the transition animation.
        overridePendingTransition(0, 0)

        setupNavigation()
        setupDataRefresh()
    }

    override fun onResume() {
        super.onResume()
        // get() can return null, and then nothing is applied; running on every resume reapplies
        // the settings each time the activity returns to the foreground.
        val settings = BarcodeScannerSettings.get()
        settings?.apply(applicationContext)
    }

    override fun onSupportNavigateUp(): Boolean {
        return navCtrl.navigateUp()
    }

    fun enterKioskMode() {
        // launchWhenStarted suspends the block until the activity is at least STARTED, so views
        // are not touched while it is stopped.
        lifecycleScope.launchWhenStarted {
            supportActionBar?.hide()
            // The action bar is hidden first and the full-screen flags follow 185 ms later;
            // exitKioskMode does the same steps in reverse order.
            delay(185L)
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    fun exitKioskMode() {
        lifecycleScope.launchWhenStarted {
            binding.root.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            delay(185L)
            supportActionBar?.show()
        }
    }

    @Suppress("DEPRECATION")
    private fun adjustFontScale() {
        val configuration = resources.configuration
        val metrics = resources.displayMetrics
        val wm: WindowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Fixed enlarged font scale, independent of the system setting
        configuration.fontScale = 1.5f
        wm.defaultDisplay.getMetrics(metrics)

        // scaledDensity sets how sp units become pixels; with density 2.0 it becomes 1.5 × 2.0 =
        // 3.0, so 14sp text is drawn at 42 px.
        metrics.scaledDensity = configuration.fontScale * metrics.density
        baseContext.resources.updateConfiguration(configuration, metrics)
    }

    private fun setupNavigation() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navCtrl = navHostFragment.navController
        // Every destination change is passed to dispatchNavigation to update the action bar title.
        navCtrl.addOnDestinationChangedListener { _, destination, _ ->
            dispatchNavigation(destination)
        }
    }

    private fun dispatchNavigation(destination: NavDestination) {
        // Only the two settings destinations set a title; any other destination keeps the last
        // title that was set.
        when (destination.id) {
            R.id.navigation_basic_settings -> {
                supportActionBar?.title = getString(R.string.settings)
            }
            R.id.navigation_advanced_settings -> {
                supportActionBar?.title = getString(R.string.advanced_settings)
            }
            else -> {}
        }
    }

    private fun setupDataRefresh() {
        // The stored interval preference is converted to seconds before it reaches the worker
        // setup.
        val dataRefreshIntervalInSeconds = RefreshIntervalConverter.convertToSeconds(dataPreferences.refreshInterval)
        RefreshInventoryDataWorker.setup(
            applicationContext,
            dataRefreshIntervalInSeconds
        )
    }

}
