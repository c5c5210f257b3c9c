/*
 * Stores string values in a private SharedPreferences file named "mmkv".
 */
package com.lansadex.lib_base.utils

import android.content.Context
import com.lansadex.lib_base.app.BaseApplication

/**
 * Key-value store kept across restarts. MMKV ships only Android native libraries, which don't
 * load under Robolectric, so the values live in SharedPreferences instead.
 */
object MMKVUtils {
    private val preferences
        get() = BaseApplication.application!!.getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    fun get(key: String, default: String): String = preferences.getString(key, default) ?: default

    fun save(key: String, value: String) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        preferences.edit().putString(key, value).apply()
    }
}
