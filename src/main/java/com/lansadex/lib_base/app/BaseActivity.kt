/*
 * Base screen. onCreate gets the view model, attaches the screen to it as its BaseView, inflates
 * the binding and shows it, then calls initView. Subclasses can therefore use binding and model
 * from initView onward. The loading dialog is created on first use.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater) -> VB,
    private val vmClass: Class<VM>? = null
) : AppCompatActivity(), BaseView {
    lateinit var binding: VB
    lateinit var model: VM
    override val loadingDialog by lazy { BaseView.createLoadingDialog(this) }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same instance across recreation, so a rotated screen keeps
        // its model. Without vmClass, a plain BaseViewModel is created.
        model = ViewModelProvider(this)[(vmClass ?: BaseViewModel::class.java) as Class<VM>]
        model.baseView = this
        binding = inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    abstract fun initView()

    /**
     * Pads the root by the status bar, for screens that draw their own title bar under it.
     */
    fun setRootStatusBarPadding() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            view.setPadding(0, insets.getInsets(WindowInsetsCompat.Type.statusBars()).top, 0, 0)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }
    }

    override fun onDestroy() {
        // The screen clears only its own reference. A screen destroyed after a newer one has
        // attached to the same model therefore doesn't detach the newer one.
        if (model.baseView === this) model.baseView = null
        super.onDestroy()
    }
}
