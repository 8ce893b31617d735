/*
 * Footer row for the hot-role list, typed to QueryHomePageNpsBean; binding is a no-op, so only its
 * view shows.
 */
package com.allarel.dawn.aigc.scene.square.holder

import android.view.View
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean

class HotRoleFooterViewHolder(itemView: View) : BaseViewHolder<QueryHomePageNpsBean>(itemView) {
    override fun onBind(data: QueryHomePageNpsBean, position: Int) {
    }
}
