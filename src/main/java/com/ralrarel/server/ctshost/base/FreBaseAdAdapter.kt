package com.ralrarel.server.ctshost.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ads.core.AdsHandle
import ads.core.ViewAds
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A list of items shown with one layout (getLayoutId, onBindOther), into which loaded native ads
 * (AdItem) are inserted. Added as a lifecycle observer, it releases its ads when the page ends.
 */
abstract class FreBaseAdAdapter<T : MultiItemEntity> : RecyclerView.Adapter<BaseViewHolder>(),
    FreBaseLifecycleObserver {
    private val data = ArrayList<MultiItemEntity>()

    abstract fun getLayoutId(): Int

    abstract fun onBindOther(helper: BaseViewHolder, item: T)

    fun setNewData(list: List<T>?) {
        data.clear()
        list?.let { data.addAll(it) }
        notifyDataSetChanged()
    }

    /** Appends the ad, or inserts it at [pos] when that is a position in the list. */
    fun addAd(item: AdItem, pos: Int = -1) {
        val at = if (pos in 0..data.size) pos else data.size
        data.add(at, item)
        notifyItemInserted(at)
    }

    /** Removes the ad at [pos]; any other item stays. */
    fun removeAdPosition(pos: Int) {
        val item = data.getOrNull(pos) as? AdItem ?: return
        data.removeAt(pos)
        item.ads.release()
        notifyItemRemoved(pos)
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        onCreateDefViewHolder(parent, viewType)

    open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == AdItem.TYPE_AD) {
            return BaseViewHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }
        return BaseViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        if (item is AdItem) {
            val container = holder.itemView as FrameLayout
            container.removeAllViews()
            item.ads.get()?.adsView?.let { view ->
                (view.parent as? ViewGroup)?.removeView(view)
                container.addView(view)
            }
        } else {
            onBindOther(holder, item as T)
        }
    }

    override fun onLifecycleDestroy() {
        super.onLifecycleDestroy()
        data.filterIsInstance<AdItem>().forEach { it.ads.release() }
    }

    class AdItem(val ads: AdsHandle<ViewAds>) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_AD

        companion object {
            const val TYPE_AD = 1
        }
    }
}
