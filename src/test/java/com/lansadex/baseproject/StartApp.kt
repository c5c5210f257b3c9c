/*
 * Makes no assertions. show flushes the main looper, prints the text of every visible TextView in
 * layout order, and draws the view into a bitmap saved as a PNG, once before and once after the
 * quotes tab is opened.
 */
package com.lansadex.baseproject

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import com.lansadex.module_home.R as HomeR

/**
 * The README's start command (not a test): starts the app with Robolectric as its Android host, the TianAPI
 * stand-in from stubs/ on localhost, shows the home screen's birthday list and quotes, prints their texts and
 * saves each screen as target/home-*.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        TestSupport.setUp()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        show(home.window.decorView, "home-birthdays")
        home.findViewById<View>(R.id.tv_wen_an).performClick()
        TestSupport.waitFor { (home.findViewById<RecyclerView>(HomeR.id.rv_content)?.childCount ?: 0) > 0 }
        show(home.window.decorView, "home-quotes")
    }

    private fun show(screen: View, name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        println("== $name")
        texts(screen).forEach(::println)
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream does not create target/,
        // so that folder must already exist.
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved target/$name.png")
    }

    private fun texts(view: View): List<String> = when {
        // An invisible or gone view hides its whole subtree; any TextView subclass, such as a
        // button, also counts as one text.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
