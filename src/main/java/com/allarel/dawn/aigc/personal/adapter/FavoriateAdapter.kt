/*
 * Shows a list of FeedMediaModel records. An item flagged isEnd renders as a no-data card, and
 * every other item renders as a RecordViewHolder. Callers feed it through setDataList, which
 * either replaces the contents or appends a page, and getItemViewType picks the layout for each
 * position from that same data list. Each record holder gets the adapter itself, the data list and
 * the fragmentManager when it is created.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.RecordViewHolderBinding
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.RecordViewHolder
import com.allarel.dawn.aigc.personal.viewholder.WorksNoDataViewHolder
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

open class FavoriateAdapter : RecyclerView.Adapter<BaseViewHolder<FeedMediaModel>>() {

    companion object {
        private const val TAG: String = "FavoriateAdapter"
        /**
         * FIRST_RECORD_TYPE builds the same record layout as NORMAL_TYPE in onCreateViewHolder.
         * getItemViewType itself returns only NORMAL_TYPE or NO_DATA_TYPE.
         */
        const val NORMAL_TYPE = 1
        const val FIRST_RECORD_TYPE = 2
        const val NO_DATA_TYPE = 3
    }

    /**
     * Handed to each record holder when it is created, so it needs to be set before the list first
     * lays out.
     */
    var fragmentManager: FragmentManager? = null

    //存放数据集合
    var data: MutableList<FeedMediaModel> = mutableListOf()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        Log.d(TAG, "getItemViewType() = $position")
        // Example: with three items where only the last has isEnd == true, positions 0 and 1 give
        // NORMAL_TYPE and position 2 gives NO_DATA_TYPE. A null isEnd counts as false.
        return when {
            data.size == 0 -> {
                NORMAL_TYPE
            }

            ((data.getOrNull(position)?.isEnd == true)) -> {
                NO_DATA_TYPE
            }

            else -> {
                NORMAL_TYPE
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(list: List<FeedMediaModel>, more: Boolean = false) {
        // Replacing clears and refills the same list object, then redraws everything. Appending
        // notifies only the new range: with 10 existing items and 5 new ones, it calls
        // notifyItemRangeInserted(10, 5).
        if (!more) {
            data.clear()
            data.addAll(list)
            notifyDataSetChanged()

        } else {
            val startPosition = data.size
            data.addAll(list)
            notifyItemRangeInserted(startPosition, list.size)
        }
    }


    override fun onBindViewHolder(holder: BaseViewHolder<FeedMediaModel>, position: Int) {
        // Positions past the end are skipped instead of throwing, which leaves the holder's
        // previous content in place.
        if (data.size > 0 && data.size > position) {
            //当前列表存在，并且没有超过最大列表的位置
            holder.onBind(data[position], position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FeedMediaModel> {
        Log.d(TAG, "onCreateViewHolder()")

        return when (viewType) {
            NORMAL_TYPE, FIRST_RECORD_TYPE -> {
                val itemBinding =
                    RecordViewHolderBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.record_view_holder,
                            parent, false
                        )
                    )
                val viewHolder =  RecordViewHolder(itemBinding, this)
                viewHolder.setMediaList(data)
                viewHolder.fragmentManager = fragmentManager
                viewHolder
            }
            // The placeholder holder is given neither the data list nor the fragment manager.
            NO_DATA_TYPE -> {
                val itemBinding =
                    WorksNoDataViewHolderBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.works_no_data_view_holder,
                            parent, false
                        )
                    )
                WorksNoDataViewHolder(itemBinding)
            }

            else -> {
                val itemBinding =
                    RecordViewHolderBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.record_view_holder,
                            parent, false
                        )
                    )
                val viewHolder =  RecordViewHolder(itemBinding, this)
                viewHolder.setMediaList(data)
                viewHolder.fragmentManager = fragmentManager
                viewHolder
            }
        }
    }

}
