/*
 * Keeps the running Application in a static field for code that has no Context, and starts
 * utilcodex. application stays null until onCreate runs.
 */
package com.lansadex.lib_base.app

import android.app.Application
import com.blankj.utilcode.util.Utils

open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        application = this
        // On the main thread: utilcodex can't start itself on a background one.
        Utils.init(this)
    }

    companion object {
        @JvmField
        var application: BaseApplication? = null

        fun getApplication(): BaseApplication? = application
    }
}
