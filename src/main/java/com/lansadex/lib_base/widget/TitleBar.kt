/*
 * A Toolbar whose navigation button closes the hosting Activity.
 */
package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar

/**
 * A screen's title bar: its title (app:title) and a back control (app:navigationIcon) that closes
 * the screen.
 */
class TitleBar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {
    init {
        // Does nothing when the context is not an Activity itself, such as a wrapping context.
        setNavigationOnClickListener { (context as? Activity)?.finish() }
    }
}
