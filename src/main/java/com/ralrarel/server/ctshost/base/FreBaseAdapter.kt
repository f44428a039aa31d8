/*
 * Holds the rows in mData and inflates every row from layoutId through DataBindingUtil, so each
 * holder carries its typed binding. On bind it calls onBind and then executePendingBindings. A
 * click handler is attached during bind only while a listener is set, and it reports the holder's
 * position at click time.
 */
package com.ralrarel.server.ctshost.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A list adapter whose rows are one data-binding layout; subclasses bind an item in onBind. */
abstract class FreBaseAdapter<T, B : ViewDataBinding>(private val layoutId: Int) :
    RecyclerView.Adapter<FreBaseAdapter.BindingHolder<B>>() {
    /**
     * Subclasses, including Java ones, read this list directly. setNewData swaps in a new list, so
     * a reference kept from before still points at the old rows.
     */
    @JvmField
    protected var mData: MutableList<T> = ArrayList()
    private var onItemClickListener: ((FreBaseAdapter<T, B>, View, Int) -> Unit)? = null

    abstract fun onBind(binding: B, item: T)

    /**
     * Null gives an empty list. toMutableList builds a new list, so later edits to the caller's
     * list do not reach mData until setNewData is called again.
     */
    fun setNewData(data: List<T>?) {
        mData = data?.toMutableList() ?: ArrayList()
        notifyDataSetChanged()
    }

    fun getData(): List<T> = mData

    /**
     * Null for any position outside the list, such as -1 from a holder that is no longer bound.
     */
    fun getItem(position: Int): T? = mData.getOrNull(position)

    /**
     * Holders already bound get the handler only when they are bound again, because it is attached
     * in onBindViewHolder.
     */
    fun setOnItemClickListener(listener: (FreBaseAdapter<T, B>, View, Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun getItemCount(): Int = mData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<B> =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        // executePendingBindings applies the bound values now rather than on the next frame, so a
        // recycled row never shows the previous item.
        onBind(holder.binding, mData[position])
        holder.binding.executePendingBindings()
        // The listener and the position are read when the click happens, so a row that has moved
        // since its bind still reports where it is now.
        if (onItemClickListener != null) holder.itemView.setOnClickListener { view ->
            onItemClickListener?.invoke(this, view, holder.bindingAdapterPosition)
        }
    }

    class BindingHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)
}
