/*
 * Checks a first start from the launcher, without grantLicence: MainActivity shows the prompt
 * destination, the prompt's licence is inactive, and the unique refresh work is enqueued but not
 * finished.
 */
package ru.altato.pricechecker

import androidx.navigation.fragment.NavHostFragment
import androidx.work.WorkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import ru.altato.pricechecker.ui.ExitSpotFragment

class StartTest : AppTest() {

    /** Launcher -> splash -> MainActivity on the prompt, licence inactive, periodic refresh enqueued. */
    @Test
    fun launcherReachesPromptUnlicensedWithRefreshScheduled() {
        val main = Launcher.launch()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.navigation_prompt, host.navController.currentDestination!!.id)

        val prompt = host.childFragmentManager.primaryNavigationFragment as ExitSpotFragment
        assertFalse(prompt.viewModel.license.active)

        val work = WorkManager.getInstance(main).getWorkInfosForUniqueWork(RefreshInventoryDataWorker.workId).get()
        // single() also fails the test if the unique name holds no work or more than one entry.
        assertFalse(work.single().state.isFinished)
    }
}
