/*
 * Drives ExternalLogsRegisterer under Robolectric: start() leads to a broadcast registration
 * request, which the test reads and answers with confirmation broadcasts while watching the
 * worker's state through WorkManager. Each wait polls, since the work does not finish within a
 * single pass of the main looper.
 */
package ru.altato.utils

import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import ru.altato.pricechecker.AppTest

class ExternalLogsTest : AppTest() {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Makes up to 250 tries about 20 ms apart, draining the main looper before each one, and
     * returns the first non-null value from get; otherwise it fails naming what.
     */
    private fun <T : Any> await(what: String, get: () -> T?): T {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            get()?.let { return it }
            Thread.sleep(20)
        }
        error("no $what")
    }

    /**
     * single() throws unless exactly one work item carries the worker's class-name tag.
     */
    private fun state() = WorkManager.getInstance(app).getWorkInfosByTag(RegisterWorker::class.java.name).get().single().state

    private fun confirm(id: String) {
        app.sendBroadcast(Intent("ru.altato.ACTION_REGISTER_EXTERNAL_LOGGER_CONFIRMED").putExtra("id", id))
        ShadowLooper.idleMainLooper()
    }

    /** The enqueued worker asks the logger app to register the files; only the confirmation with its id stops it, and the owner may stop it again. */
    @Test
    fun workerSendsRequestAndOnlyItsConfirmationStopsIt() {
        val files = listOf(File(app.filesDir, "a.log"), File(app.cacheDir, "b.log"))
        val registerer = ExternalLogsRegisterer(app, files).apply { start() }

        val request = await("registration request") {
            shadowOf(app).broadcastIntents.firstOrNull { it.action == ACTION_REGISTER_EXTERNAL_LOGGER }
        }
        val id = request.getStringExtra("id")!!
        assertEquals(app.packageName, request.getStringExtra("tag"))
        assertArrayEquals(files.map { it.path }.toTypedArray(), request.getStringArrayExtra("files"))

        // An id with one extra character must not count: the work stays ENQUEUED, and is checked
        // again after 200 ms.
        confirm(id + "0")
        assertEquals(WorkInfo.State.ENQUEUED, await("periodic work back in queue") { state().takeIf { it == WorkInfo.State.ENQUEUED } })
        Thread.sleep(200)
        assertEquals(WorkInfo.State.ENQUEUED, state())

        confirm(id)
        await("cancelled work") { state().takeIf { it == WorkInfo.State.CANCELLED } }
        // The test passes only if this second stop, after cancellation, does not throw.
        registerer.stop() // the owner's own stop after the confirmation
    }
}
