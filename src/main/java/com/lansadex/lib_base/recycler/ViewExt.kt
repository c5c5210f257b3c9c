/*
 * Small extensions for fragments, views and the clipboard.
 */
package com.lansadex.lib_base.recycler

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

fun Fragment.goActivity(cls: Class<*>, block: Intent.() -> Unit = {}) {
    // block configures the intent, for example with extras, before the activity starts.
    // requireContext throws if the fragment is detached.
    startActivity(Intent(requireContext(), cls).apply(block))
}

fun View.hide() {
    // GONE frees the view's space in the layout, unlike INVISIBLE.
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun String.copyToClipboard(context: Context, label: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces whatever the clipboard held before. label describes the clip, not its text.
    clipboard.setPrimaryClip(ClipData.newPlainText(label, this))
}
