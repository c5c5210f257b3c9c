/*
 * Loading and toast helpers that screens inherit. All of them go through loadingDialog, which each
 * screen creates lazily with createLoadingDialog.
 */
package com.lansadex.lib_base.app

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import com.lansadex.lib_base.recycler.hide

/**
 * What BaseActivity and BaseFragment share, and what a BaseViewModel reaches on its screen.
 */
interface BaseView {
    val loadingDialog: Dialog

    /**
     * Borrows the dialog's context, so the first toast creates the dialog without showing it.
     */
    fun showToast(msg: String) = Toast.makeText(loadingDialog.context, msg, Toast.LENGTH_SHORT).show()

    fun showLoading() = loadingDialog.show()

    fun stopLoading() = loadingDialog.dismiss()

    /**
     * Stand-in for the maker's information-flow ad service, which can't be had here: it shows no
     * ad and hides the slot.
     */
    fun initInformationFlowAd(container: FrameLayout) = container.hide()

    companion object {
        fun createLoadingDialog(context: Context) = Dialog(context).apply {
            setContentView(ProgressBar(context))
            // Back presses and outside taps don't close it; only stopLoading does.
            setCancelable(false)
        }
    }
}
