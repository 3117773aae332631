/*
 * A generic RecyclerView adapter set up through its Builder, which fills in the list, the item
 * layout resource and a bind callback before build returns the adapter. Each view holder inflates
 * that layout, and binding passes the holder's item view and the item at that position to the
 * callback.
 */
package com.zm.sport_zy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class KotlinDataAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var data = emptyList<T>()
    /**
     * Stays 0 until setLayoutId is called, and onCreateViewHolder inflates this id, so the builder
     * must set it before any items are shown.
     */
    private var layoutId = 0
    /**
     * By default nothing is bound.
     */
    private var bind = { _: View, _: T -> }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = bind(holder.itemView, data[position])

    class Builder<T> {
        private val adapter = KotlinDataAdapter<T>()

        // Keeps the given list by reference.
        fun setData(data: List<T>) = apply { adapter.data = data }

        fun setLayoutId(layoutId: Int) = apply { adapter.layoutId = layoutId }

        fun bindView(bind: (View, T) -> Unit) = apply { adapter.bind = bind }

        fun build() = adapter
    }
}
