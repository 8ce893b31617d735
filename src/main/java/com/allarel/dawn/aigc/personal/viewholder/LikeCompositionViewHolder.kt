/*
 * Holder for RecordData whose bind does nothing; its constructor passes null to the base class.
 */
package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.record.RecordData

class LikeCompositionViewHolder protected constructor() : BaseViewHolder<RecordData>(null) {

    override fun onBind(data: RecordData, position: Int) {
    }

    companion object
}
