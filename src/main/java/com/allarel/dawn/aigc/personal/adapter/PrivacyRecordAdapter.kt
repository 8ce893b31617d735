/*
 * Builds the view holders for a FeedMediaModel list, overriding only holder creation from
 * FavoriateAdapter. View type 3 gets a WorksNoDataViewHolder on the shared no-data layout. Every
 * other type gets a PrivacyRecordViewHolder on the record layout, which receives this adapter and
 * its data list. isHome is taken at construction and kept as a mutable public property.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.RecordViewHolderBinding
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.PrivacyRecordViewHolder
import com.allarel.dawn.aigc.personal.viewholder.WorksNoDataViewHolder
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

class PrivacyRecordAdapter(var isHome: Boolean) : FavoriateAdapter() {

    companion object {
        const val TAG = "PrivacyRecordAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FeedMediaModel> {
        Log.d(TAG, "onCreateViewHolder()")
        // The placeholder type here is 3, not the 2 used by the role adapters, and any other value
        // renders as a record.
        return when (viewType) {
            // empty placeholder item
            3 -> {
                WorksNoDataViewHolderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    WorksNoDataViewHolder(it)
                }
            }
            else -> RecordViewHolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                PrivacyRecordViewHolder(it, this).apply {
                    setMediaList(this@PrivacyRecordAdapter.data)
                }
            }
        }
    }


}
