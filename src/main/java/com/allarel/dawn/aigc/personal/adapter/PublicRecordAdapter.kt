/*
 * Builds holders for a FeedMediaModel list on FavoriateAdapter, mirroring PrivacyRecordAdapter but
 * with PublicRecordViewHolder for items. View type 3 gets a WorksNoDataViewHolder on the shared
 * no-data layout. Every other type gets a record holder that receives this adapter and its data
 * list. isHome is a constructor-set public var.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.databinding.RecordViewHolderBinding
import com.allarel.dawn.aigc.personal.databinding.WorksNoDataViewHolderBinding
import com.allarel.dawn.aigc.personal.viewholder.PublicRecordViewHolder
import com.allarel.dawn.aigc.personal.viewholder.WorksNoDataViewHolder
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

class PublicRecordAdapter(var isHome: Boolean) : FavoriateAdapter() {

    companion object {
        const val TAG = "PrivacyRecordAdapter"
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<FeedMediaModel> {
        Log.d(TAG, "onCreateViewHolder()")

        // Any type other than 3 falls to else and renders as a record.
        return when (viewType) {
            // empty placeholder item
            3 -> {
                // The view is inflated with attachToParent false because RecyclerView attaches
                // each returned item view itself.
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
                PublicRecordViewHolder(it, this).apply {
                    setMediaList(this@PublicRecordAdapter.data)
                }
            }
        }

    }
}
