/*
 * Shows items through a ViewBinding class that is found by reflection, plus one optional
 * empty-state cell. showEmpty decides the layout of the list. While the list is empty and an empty
 * layout is set, the count is 1 and only that cell appears. Otherwise there is one row per item,
 * each filled by bind through its holder's binding. setNewData and setEmptyView both redraw
 * everything.
 */
package com.lansadex.lib_base.adapter.binding

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Rows inflated through the static inflate of their binding class; while there are none, the
 * empty view (if set) stands alone, handed to bindEmpty.
 */
@SuppressLint("NotifyDataSetChanged")
class BindingRvAdapter<T, VB : ViewBinding>(
    private val bindingClass: Class<VB>,
    private val bindEmpty: (View) -> Unit,
    private val bind: (BindingHolder<VB>, T) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This holds the caller's list itself, not a copy.
     */
    private var data: List<T> = emptyList()
    private var emptyLayoutId = 0
    private var onClick: (T) -> Unit = {}

    fun setEmptyView(layoutId: Int) {
        emptyLayoutId = layoutId
        notifyDataSetChanged()
    }

    fun setNewData(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (T) -> Unit) {
        onClick = listener
    }

    private fun showEmpty() = data.isEmpty() && emptyLayoutId != 0

    override fun getItemCount() = if (showEmpty()) 1 else data.size

    /**
     * The empty cell's type is its layout id; all data rows share type 0.
     */
    override fun getItemViewType(position: Int) = if (showEmpty()) emptyLayoutId else 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == emptyLayoutId) {
            // bindEmpty runs once here, when the cell is created, not on every bind.
            return object : RecyclerView.ViewHolder(inflater.inflate(viewType, parent, false)) {}.also { bindEmpty(it.itemView) }
        }
        // The method is looked up on every row creation. The binding class must declare a static
        // inflate(LayoutInflater, ViewGroup, boolean); if it doesn't, getMethod throws
        // NoSuchMethodException.
        val inflate = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
        // invoke takes a null receiver because inflate is static. false leaves the attaching to
        // RecyclerView.
        return BindingHolder(inflate.invoke(null, inflater, parent, false) as VB)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The empty cell has no item, so binding is skipped for it.
        if (holder !is BindingHolder<*>) return
        val item = data[position]
        // The listener is set per bind so that a recycled row reports its current item.
        holder.itemView.setOnClickListener { onClick(item) }
        bind(holder as BindingHolder<VB>, item)
    }

    /**
     * Keeps the row's binding, so bind can reach the row's views through its fields.
     */
    class BindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)
}
