/*
 * Fragment counterpart of BaseActivity: the model is set in onCreate, the binding in onCreateView,
 * and initView runs once the view exists. The view can be destroyed and rebuilt while the fragment
 * lives, so binding is reassigned each time and initView runs again with it, while the model
 * carries over.
 */
package com.lansadex.lib_base.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<VM : BaseViewModel, VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    private val vmClass: Class<VM>? = null
) : Fragment(), BaseView {
    lateinit var binding: VB
    lateinit var model: VM
    /**
     * requireContext throws when the fragment is not attached, so loading and toasts must wait
     * until it is.
     */
    override val loadingDialog by lazy { BaseView.createLoadingDialog(requireContext()) }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the model outlives view recreation but not the fragment.
        model = ViewModelProvider(this)[(vmClass ?: BaseViewModel::class.java) as Class<VM>]
        model.baseView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // false because the fragment manager adds the returned view to the container itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    abstract fun initView()

    override fun onDestroy() {
        // The same guard as in BaseActivity: only a reference to this fragment is cleared.
        if (model.baseView === this) model.baseView = null
        super.onDestroy()
    }
}
