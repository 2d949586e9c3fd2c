/*
 * Crash screen that links to LogActivity and turns the inherited bugs option off.
 */
package ru.altato.pricechecker.ui

import ru.altato.toolbox.api.crash.ToolboxCrashActivity

class CrashActivity : ToolboxCrashActivity(LogActivity::class.java) {
    override val enableBugs: Boolean = false
}
