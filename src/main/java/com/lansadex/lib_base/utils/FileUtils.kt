/*
 * Copies files in pairs and reports each step, the end, or the first error through a
 * SaveFileProgressListener on the main thread.
 */
package com.lansadex.lib_base.utils

import android.os.Handler
import android.os.Looper
import com.lansadex.lib_base.listener.SaveFileProgressListener
import java.io.File

object FileUtils {
    /**
     * Bound to the main looper, so callbacks reach the UI thread whichever thread does the
     * copying, in the order they were posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Copies inputs[i] to outputs[i] on the calling thread; the listener hears of each file, then
     * of the end or of the first error, on the main thread.
     */
    fun copyFiles(inputs: List<String>, outputs: List<String>, listener: SaveFileProgressListener) {
        try {
            inputs.forEachIndexed { index, input ->
                File(input).copyTo(File(outputs[index]), true)
                mainHandler.post { listener.onCopySuccess(index, input, outputs[index]) }
            }
            mainHandler.post { listener.onSuccess() }
        } catch (e: Exception) {
            mainHandler.post { listener.onFail(e) }
        }
    }
}
