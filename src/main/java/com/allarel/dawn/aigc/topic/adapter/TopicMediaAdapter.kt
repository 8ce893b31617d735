/*
 * Feeds a RecyclerView of topic media records and chooses a record row or a no-data row for each
 * item. The list in data is replaced wholesale by setDataList. Each record holder receives,
 * through setMediaList, the list reference that is current when the holder is created, so holder
 * and adapter share that list until it is replaced.
 */
package com.allarel.dawn.aigc.topic.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.record.TopicMediaModel
import com.allarel.dawn.aigc.topic.databinding.TopicRecordViewHolderBinding
import com.allarel.dawn.aigc.topic.viewholder.TopicNoDataViewHolder
import com.allarel.dawn.aigc.topic.viewholder.TopicRecordViewHolder

open class TopicMediaAdapter : RecyclerView.Adapter<BaseViewHolder<TopicMediaModel>>() {

    var data: MutableList<TopicMediaModel> = mutableListOf()

    //数据集的总长度
    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        Log.d(TAG, "getItemViewType() = ${position}")
        // An item flagged isEnd gets the no-data row and every other item gets a record row; for
        // example, three records followed by an end marker give types 1, 1, 1, 3.
        return if (data.size == 0) NORMAL_TYPE else if (data[position].isEnd) NO_DATA_TYPE else NORMAL_TYPE
    }

    fun setDataList(data: MutableList<TopicMediaModel>) {
        // Swaps the reference only: no change notification is sent here, and holders created
        // earlier keep the list they were given.
        this.data = data
    }

    //用于将数据绑定到指定的视图
    override fun onBindViewHolder(holder: BaseViewHolder<TopicMediaModel>, position: Int) {
        // Guards the index lookup against an empty list.
        if (data.size > 0) {
            holder.onBind(data[position], position)
        }

    }

    // 如果多类型的条目，同样要根据不同的数据，设置i头的类型
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<TopicMediaModel> {
        Log.d(TAG, "onCreateViewHolder()")
        return when (viewType) {
            NORMAL_TYPE -> {
                val binding = TopicRecordViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val workRecordViewHolder = TopicRecordViewHolder(binding)

                workRecordViewHolder.setMediaList(data)

                workRecordViewHolder

            }
            NO_DATA_TYPE -> {
                val noDataBinding = WorksNoDataViewHolderBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.works_no_data_view_holder, parent, false)
                )
                TopicNoDataViewHolder(noDataBinding)

            }
            else -> {
                val binding = TopicRecordViewHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                val workRecordViewHolder = TopicRecordViewHolder(binding)

                workRecordViewHolder.setMediaList(data)

                workRecordViewHolder
            }
        }

    }

    companion object {
        private const val TAG = "FavoriateAdapter"

        // 正常条目
        const val NORMAL_TYPE = 1
        const val FIRST_RECORD_TYPE = 2
        const val NO_DATA_TYPE = 3

    }
}
