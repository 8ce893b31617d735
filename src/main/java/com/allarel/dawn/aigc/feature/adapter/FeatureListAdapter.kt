/*
 * RecyclerView adapter that shows GoodInfo entries plus one extra slot after them. Once isLast is
 * set, that trailing slot uses view type 1011 and inflates a no-more footer. setData replaces the
 * whole list and redraws it, while addData appends entries and reports only the inserted range.
 * Purchase clicks go to the OnBuyFeatureClickListener that each item holder receives when it is
 * created.
 */
package com.allarel.dawn.aigc.feature.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.feature.viewholder.FeatureFooterHolder
import com.allarel.dawn.aigc.feature.viewholder.FeatureViewHolder
import com.allarel.dawn.aigc.my.member.databinding.FeatureListItemBinding
import com.allarel.dawn.aigc.my.member.databinding.FeatureNoMoreItemBinding

class FeatureListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val list = mutableListOf<GoodInfo>()

    var onBuyFeatureClickListener: OnBuyFeatureClickListener? = null

    /**
     * Setting this does not notify the adapter, so the footer type only appears when the trailing
     * slot is next rebound or recreated.
     */
    var isLast: Boolean = false

    override fun getItemCount(): Int {
        // The extra slot past the list means an empty list still reports 1 item.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With 5 goods and isLast true, only position 5 returns 1011.
        if (isLast && position == list.size) {
            return 1011
        }
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FeatureViewHolder) {
            // The trailing slot has no GoodInfo, so getOrNull makes it skip binding.
            val featureInfo = list.getOrNull(position)
            if (featureInfo != null) {
                holder.onBind(featureInfo, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == 1011) {
            val viewBinding = FeatureNoMoreItemBinding.inflate(layoutInflater, parent, false)
            return FeatureFooterHolder(viewBinding)
        } else {
            val viewBinding = FeatureListItemBinding.inflate(layoutInflater, parent, false)
            // The listener is read when the holder is created, so holders made before it is set
            // keep null.
            return FeatureViewHolder(viewBinding, parent.context, onBuyFeatureClickListener)
        }
    }

    fun setBuyFeatureClickListener(onBuyFeatureClickListener: OnBuyFeatureClickListener) {
        this.onBuyFeatureClickListener = onBuyFeatureClickListener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(stories: List<GoodInfo>) {
        list.clear()
        list.addAll(stories)
        notifyDataSetChanged()
    }

    fun addData(stories: List<GoodInfo>) {
        list.addAll(stories)
        // The start index is the old size: adding 3 entries to 10 reports positions 10 to 12.
        notifyItemRangeInserted(list.size - stories.size, stories.size)
    }

    interface OnBuyFeatureClickListener {
        fun buyFeaturePackage(goodInfo: GoodInfo)
    }
}
