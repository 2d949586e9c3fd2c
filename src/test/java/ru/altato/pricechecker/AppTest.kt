package ru.altato.pricechecker

import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Base of the app's tests: each test gets a new Application from the manifest, whose start initializes
 * WorkManager again, so the instance of the previous test is dropped after each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @After
    fun dropWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }
}
