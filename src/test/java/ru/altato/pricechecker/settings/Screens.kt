package ru.altato.pricechecker.settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import org.junit.Assert.fail
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import ru.altato.pricechecker.Launcher
import ru.altato.pricechecker.R

/** The app started up to the prompt, then its navigation host moved to basic settings. */
fun openSettings(): NavHostFragment {
    val host = Launcher.launch().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    host.navController.navigate(R.id.navigation_basic_settings)
    ShadowLooper.idleMainLooper()
    return host
}

inline fun <reified T> NavHostFragment.shown(): T = childFragmentManager.primaryNavigationFragment as T

fun PreferenceFragmentCompat.pref(key: Int): Preference = findPreference(getString(key))!!

fun PreferenceFragmentCompat.click(key: Int) {
    pref(key).performClick()
    ShadowLooper.idleMainLooper()
}

/** The last alert shown (a choice list or a confirmation). */
fun alert() = ShadowDialog.getLatestDialog() as AlertDialog

fun confirm() {
    alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    ShadowLooper.idleMainLooper()
}

fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/** Rows of a laid-out list, by the text of their [id] view. */
fun RecyclerView.rows(id: Int): Map<String, View> {
    measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(3000, MeasureSpec.EXACTLY))
    layout(0, 0, 1000, 3000)
    return children.associateBy { it.text(id) }
}

/** Runs the main looper while background work (files, FTP, Room) catches up. */
fun waitUntil(what: String, condition: () -> Boolean) {
    repeat(300) {
        if (condition()) return
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    fail("timed out: $what")
}
