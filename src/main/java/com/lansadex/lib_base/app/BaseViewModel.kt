/*
 * Lets view model code ask its screen for loading and toasts, through the baseView that screens
 * set and clear.
 */
package com.lansadex.lib_base.app

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {
    /**
     * The screen that owns this view model, set while it lives.
     */
    var baseView: BaseView? = null

    /**
     * These calls do nothing while no screen is attached.
     */
    fun showLoading() {
        baseView?.showLoading()
    }

    fun stopLoading() {
        baseView?.stopLoading()
    }

    fun showToast(msg: String) {
        baseView?.showToast(msg)
    }
}
