/*
 * Mixes topic, user, NPC and media results in one list, and picks the view type from each
 * ComplexData's type field. Beside the full list it keeps mediaList, which holds only the media
 * items in list order and is given to each SearchVideoPicHolder when it is bound. addData and
 * setData extend or rebuild both lists in step. Attach and detach events go to each holder's own
 * hooks.
 */
package com.allarel.dawn.aigc.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.search.databinding.ComplexLayoutRankBinding
import com.allarel.dawn.aigc.search.databinding.ComplexLayoutUserBinding
import com.allarel.dawn.aigc.search.databinding.SearchComplexLayoutNpcBinding
import com.allarel.dawn.aigc.search.databinding.SearchVideoViewHolderBinding
import com.allarel.dawn.aigc.search.module.searchtab.fragment.CompositeSearchFragment
import com.allarel.dawn.aigc.search.state.COMPLEX_TYPE_MEDIA
import com.allarel.dawn.aigc.search.state.COMPLEX_TYPE_NPC
import com.allarel.dawn.aigc.search.state.COMPLEX_TYPE_TOPIC
import com.allarel.dawn.aigc.search.state.COMPLEX_TYPE_USER
import com.allarel.dawn.aigc.search.state.ComplexData
import com.allarel.dawn.aigc.search.viewholder.ComplexNpcHolder
import com.allarel.dawn.aigc.search.viewholder.ComplexRankHolder
import com.allarel.dawn.aigc.search.viewholder.ComplexUserHolder
import com.allarel.dawn.aigc.search.viewholder.SearchVideoPicHolder
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

class SearchComposeAdapter(
    private val fra: CompositeSearchFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(AppUtil.getContext())
    private val list = mutableListOf<ComplexData>()
    /**
     * Items [topic, media A, user, media B] give mediaList [A, B]. A media-type item whose media
     * is null is left out here but stays in list.
     */
    private val mediaList = mutableListOf<FeedMediaModel>()

    fun addData(data: List<ComplexData>) {
        // This is the start of the appended block. With 6 items, adding 3 notifies positions 6 to
        // 8.
        val size = list.size
        list.addAll(data)
        for (datum in data) {
            // type 13 items carry media
            if (datum.type == COMPLEX_TYPE_MEDIA && datum.media != null) {
                mediaList.add(datum.media)
            }
        }
        notifyItemRangeInserted(size, data.size)
    }

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int {
        // The raw type value is returned, so onCreateViewHolder switches on the same number.
        return list[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch reads the field that matches the holder kind. requireNotNull throws
        // IllegalArgumentException when the item lacks that field.
        if (holder is ComplexRankHolder) {
            holder.onBind(requireNotNull(list[position].topic), position)
        } else if (holder is ComplexUserHolder) {
            holder.onBind(requireNotNull(list[position].users), position)
        } else if (holder is ComplexNpcHolder) {
            holder.onBind(requireNotNull(list[position].npc), position)
        } else if (holder is SearchVideoPicHolder) {
            // The list is handed over before onBind, so the holder already has the current media
            // list when it binds.
            holder.mediaList = mediaList
            holder.onBind(requireNotNull(list[position].media), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            COMPLEX_TYPE_TOPIC -> {
                return ComplexRankHolder(ComplexLayoutRankBinding.inflate(inflater, parent, false))
            }

            COMPLEX_TYPE_USER -> {
                return ComplexUserHolder(ComplexLayoutUserBinding.inflate(inflater, parent, false), fra)
            }

            COMPLEX_TYPE_NPC -> {
                return ComplexNpcHolder(SearchComplexLayoutNpcBinding.inflate(inflater, parent, false), fra)
            }

            else -> {
                // Any type other than topic, user or NPC, including media, gets the video and
                // picture holder.
                return SearchVideoPicHolder(fra.viewLifecycleOwner, SearchVideoViewHolderBinding.inflate(inflater, parent, false))
            }

        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The cast throws ClassCastException for any holder that does not extend BaseViewHolder.
        val holder = holder as BaseViewHolder<*>
        holder.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        val holder = holder as BaseViewHolder<*>
        holder.onViewDetachedFromWindow()
    }

    fun setData(data: List<ComplexData>) {
        this.list.clear()
        // mediaList is cleared along with list, so media from the previous result never reaches a
        // holder.
        this.mediaList.clear()
        this.list.addAll(data)
        for (datum in data) {
            if (datum.type == COMPLEX_TYPE_MEDIA && datum.media != null) {
                mediaList.add(datum.media)
            }
        }
        notifyDataSetChanged()
    }

}
