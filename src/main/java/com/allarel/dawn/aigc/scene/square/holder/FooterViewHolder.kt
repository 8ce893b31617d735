/*
 * Footer row for the follow list; onBind does nothing, so the holder only supplies its inflated
 * view.
 */
package com.allarel.dawn.aigc.scene.square.holder

import android.view.View
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.scene.square.entity.RoleFollowData

class FooterViewHolder(itemView: View) : BaseViewHolder<RoleFollowData>(itemView) {
    override fun onBind(data: RoleFollowData, position: Int) {
    }
}
