/*
 * Callbacks of FileUtils.copyFiles. All are no-ops, so a caller overrides only the ones it needs;
 * index is zero-based.
 */
package com.lansadex.lib_base.listener

open class SaveFileProgressListener {
    open fun onCopySuccess(index: Int, inputPath: String, outputPath: String) {}

    open fun onSuccess() {}

    open fun onFail(throwable: Throwable) {}
}
