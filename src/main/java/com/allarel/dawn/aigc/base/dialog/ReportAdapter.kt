/*
 * Fills each list row with a share entry's title and icon background.
 */
package com.allarel.dawn.aigc.base.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.share.ShareBean

class ReportAdapter(layoutResId: Int) : BaseQuickAdapter<ShareBean, BaseViewHolder>(layoutResId) {
    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        holder.setText(R.id.tv_share_title, item.text)
        // Ashes entries take ashesBgRes and return before bgRes is applied; when ashesBgRes is
        // null, no background call is made.
        if (item.isAshes) {
            item.ashesBgRes?.let {
                holder.setBackgroundResource(
                    R.id.iv_share,
                    it
                )
            }
            return
        }
        holder.setBackgroundResource(R.id.iv_share, item.bgRes)
    }
}
