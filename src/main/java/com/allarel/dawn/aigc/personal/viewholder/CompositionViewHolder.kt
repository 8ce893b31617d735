/*
 * Binds a RecordData by passing its records to a lazily created PrivacyRecordAdapter and then
 * redrawing that whole adapter.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.util.Log
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.personal.adapter.PrivacyRecordAdapter
import com.allarel.dawn.aigc.record.RecordData
import com.allarel.dawn.aigc.videofeed.controller.module.bean.VideoDataPool

class CompositionViewHolder protected constructor() : BaseViewHolder<RecordData>(null) {
    /**
     * Built on the first read of adapter and reused for every later bind.
     */
    private val adapterLazy = lazy { PrivacyRecordAdapter() }
    val adapter get() = adapterLazy.value

    override fun onBind(data: RecordData, position: Int) {
        Log.d("CompositionViewHolder", "onBind()")
        adapter.setDataList(data.records)
        VideoDataPool.getPlayList()
        adapter.notifyDataSetChanged()
    }

    companion object {

    }
}
