package ru.altato.pricechecker

import android.Manifest
import android.content.Intent
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowTextToSpeech
import java.util.concurrent.TimeUnit
import ru.altato.pricechecker.ui.MainActivity
import ru.altato.pricechecker.ui.SplashActivity

/**
 * Starts the app the way Android does: the Application from the manifest, then the launcher activity
 * with its permissions granted as a user grants them at the prompt, then the activity that it opens.
 * Prints the screen that comes up. Run: mvn -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false
 */
class Launcher : AppTest() {

    @Test
    fun start() {
        val main = launch()
        println("Screen: ${main.javaClass.simpleName}")
        dump(main.window.decorView, "  ")
    }

    private fun dump(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.takeIf { it.isNotBlank() }?.let { " \"$it\"" } ?: ""
        val id = if (view.id != View.NO_ID) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        println("$indent${view.javaClass.simpleName}$id$text")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), "$indent  ")
    }

    companion object {
        /** The launcher activity up to the MainActivity that it starts. */
        fun launch(): MainActivity {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
            val launcherIntent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            val splash = Robolectric.buildActivity(SplashActivity::class.java, launcherIntent).setup().get()
            var next: Intent? = null
            // The licence timeouts run inside launchWhenStarted, whose dispatcher has no delay of its own: they wait in real time
            val deadline = System.currentTimeMillis() + 15_000
            while (next == null && System.currentTimeMillis() < deadline) {
                // Robolectric's TextToSpeech never reports its start; the engine answers here
                ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).onInitListener?.onInit(TextToSpeech.SUCCESS) }
                ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
                next = shadowOf(splash).nextStartedActivity
                if (next == null) Thread.sleep(20)
            }
            checkNotNull(next) { "the splash opened no activity" }
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            ShadowLooper.idleMainLooper()
            return main
        }
    }
}
