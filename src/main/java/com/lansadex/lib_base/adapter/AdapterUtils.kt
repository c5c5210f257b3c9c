/*
 * Shortcuts that build the two list adapters from lambdas instead of subclasses.
 */
package com.lansadex.lib_base.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter

object AdapterUtils {
    /**
     * reified lets VB::class.java be taken from the call's type argument, which BindingRvAdapter
     * needs to find the binding's inflate by reflection. The lambdas are noinline because the
     * adapter stores them.
     */
    inline fun <T, reified VB : ViewBinding> createBindingAdapter(
        noinline bindEmpty: (View) -> Unit = {},
        noinline bind: (BindingRvAdapter.BindingHolder<VB>, T) -> Unit
    ) = BindingRvAdapter(VB::class.java, bindEmpty, bind)

    fun <T> createMultiTypeRvAdapter(layoutId: Int, bind: BaseMultiTypeRvAdapter<T>.(View, T, Int) -> Unit) =
        BaseMultiTypeRvAdapter(layoutId, bind)
}
