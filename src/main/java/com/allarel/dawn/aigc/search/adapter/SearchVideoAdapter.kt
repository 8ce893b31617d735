/*
 * Feeds a RecyclerView with FeedMediaModel items from search results, each shown in a
 * SearchVideoPicHolder bound to the given LifecycleOwner. The list is replaced by setData or
 * extended by addData. Attach and detach callbacks are passed through to the holder.
 */
package com.allarel.dawn.aigc.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.search.R
import com.allarel.dawn.aigc.search.databinding.SearchVideoViewHolderBinding
import com.allarel.dawn.aigc.search.viewholder.SearchVideoPicHolder
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

class SearchVideoAdapter(private val lifecycleOwner: LifecycleOwner) :
    RecyclerView.Adapter<BaseViewHolder<FeedMediaModel>>() {
    private val data = mutableListOf<FeedMediaModel>()

    /**
     * Takes the old size before appending so the inserted range starts at the old end: with 10
     * items, adding 5 notifies the range from 10 with count 5.
     */
    fun addData(list: List<FeedMediaModel>) {
        val size = this.data.size
        data.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Replaces everything and redraws all rows, unlike addData which only announces the new tail.
     */
    fun setData(list: List<FeedMediaModel>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()

    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<FeedMediaModel>,
        position: Int
    ) {

        if (holder is SearchVideoPicHolder) {
            // Gives the holder a reference to this adapter's own list, not a copy, so later
            // setData or addData changes are visible through it.
            holder.mediaList = data
        }
        holder.onBind(data[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FeedMediaModel> {
        val viewHolder = SearchVideoViewHolderBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.search_video_view_holder,
                parent, false
            )
        )

        // viewType is ignored, and each row is a SearchVideoPicHolder sharing the adapter's
        // lifecycleOwner.
        return SearchVideoPicHolder(lifecycleOwner, viewHolder)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder<FeedMediaModel>) {
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder<FeedMediaModel>) {
        holder.onViewDetachedFromWindow()
    }

}
