package com.lansadex.baseproject

import android.os.Looper
import android.view.View
import com.contrarywind.view.WheelView
import com.lansadex.module_home.R
import com.lansadex.module_home.room.DiaryDatabase
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tianapi.TianApiServer
import java.nio.file.Path

object TestSupport {
    /**
     * Port 0 lets the system pick a free port; the server starts once, when the object is first
     * used.
     */
    private var server = TianApiServer.start(0, Path.of("stubs/tianapi"))

    /**
     * Points the client at the TianAPI stand-in, brought up from stubs/ on a free localhost port once, and gives
     * the test its own database, as the process-wide one would outlive the test's app.
     */
    fun setUp() {
        System.setProperty("tianapi.url", "http://localhost:${server.address.port}/")
        // Nulls the private static instance by reflection, so the next getInstance builds a new
        // database.
        DiaryDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Runs block with the stand-in stopped, then brings it up again on its port.
     */
    fun withTianApiDown(block: () -> Unit) {
        // The port is kept so the restarted server matches the tianapi.url already set.
        val port = server.address.port
        server.stop(0)
        try {
            block()
        } finally {
            server = TianApiServer.start(port, Path.of("stubs/tianapi"))
        }
    }

    /**
     * Runs the main looper until the condition holds, as the app's background work (network, Room) posts back to it.
     */
    fun waitFor(condition: () -> Boolean) {
        // At most 500 rounds of idling plus a 10 ms sleep, about five seconds, before failing.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Opens the date picker with a click, turns its wheels to the given year (month, day) and presses OK or cancel.
     */
    fun pick(opener: View, vararg values: Int, ok: Boolean = true) {
        opener.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // zip stops at the shorter list, so a year-only call sets just the year wheel.
        listOf(R.id.year, R.id.month, R.id.day).zip(values.toList()) { id, value ->
            dialog.findViewById<WheelView>(id).value = value
        }
        dialog.findViewById<View>(if (ok) R.id.tv_ok else R.id.tv_cancel).performClick()
    }
}
