/*
 * A subclass supplies one row layout and fills each row in onBind. setNewData swaps the whole list
 * and redraws every row. One click handler serves all rows and receives the tapped row's item.
 */
package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows the maker's information-flow ads (placed by activity and adTag) are mixed
 * into. That ad service can't be had here: this stand-in shows no ads, only the rows.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BaseAdAdapter<T>(activity: FragmentActivity, adTag: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This holds the caller's list itself, not a copy.
     */
    private var data: List<T> = emptyList()
    private var onClick: (T) -> Unit = {}

    abstract fun onBind(itemView: View, item: T, position: Int)

    abstract fun getLayoutId(): Int

    fun setNewData(list: List<T>) {
        data = list
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (T) -> Unit) {
        onClick = listener
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = data[position]
        // The listener is set at each bind so that a recycled row reports the item it now shows,
        // not the one it was created for.
        holder.itemView.setOnClickListener { onClick(item) }
        onBind(holder.itemView, item, position)
    }
}
