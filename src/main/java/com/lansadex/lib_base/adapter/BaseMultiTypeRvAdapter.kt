/*
 * Lists items under an optional header. setHeadView turns the header on with a nonzero layout id,
 * or off with 0. Every count, view type and bind position is shifted by headCount, so item indexes
 * stay zero-based. The bind lambda runs with the adapter as its receiver, so it can read data or
 * call setNewData from inside.
 */
package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * An optional header cell first, then one cell of layoutId per item; each view type is its
 * layout id.
 */
@SuppressLint("NotifyDataSetChanged")
open class BaseMultiTypeRvAdapter<T>(
    private val layoutId: Int,
    private val bind: BaseMultiTypeRvAdapter<T>.(View, T, Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public to read, so bind code and callers can look items up by their zero-based index.
     */
    var data: List<T> = emptyList()
        private set
    private var headLayoutId = 0
    private var onHeaderClick: () -> Unit = {}

    fun setHeadView(layoutId: Int) {
        headLayoutId = layoutId
        notifyDataSetChanged()
    }

    fun setHeaderClickListener(listener: () -> Unit) {
        onHeaderClick = listener
    }

    /**
     * Keeps the list itself, so a caller that changes it and hands it in again sees it anew.
     */
    fun setNewData(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    /**
     * 1 while a header layout is set, otherwise 0.
     */
    private val headCount get() = if (headLayoutId != 0) 1 else 0

    override fun getItemCount() = headCount + data.size

    override fun getItemViewType(position: Int) = if (position < headCount) headLayoutId else layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < headCount) {
            // The header only gets its click handler; bind never fills its views.
            holder.itemView.setOnClickListener { onHeaderClick() }
        } else {
            // Example: with a header, position 3 binds data[2] and passes index 2; without a
            // header it binds data[3] with index 3.
            bind(holder.itemView, data[position - headCount], position - headCount)
        }
    }
}
