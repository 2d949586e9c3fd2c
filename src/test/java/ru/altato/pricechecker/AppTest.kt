package ru.altato.pricechecker

import androidx.work.impl.WorkManagerImpl
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.ParameterizedType
import javax.inject.Provider
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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

/** An app singleton, from the provider that the application's Hilt component holds for it. */
inline fun <reified T> singleton(): T {
    val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent()
    val field = component.javaClass.declaredFields.first {
        val type = (it.genericType as? ParameterizedType)?.actualTypeArguments?.singleOrNull()
        it.type == Provider::class.java && type is Class<*> && T::class.java.isAssignableFrom(type)
    }
    return (field.apply { isAccessible = true }.get(component) as Provider<*>).get() as T
}
