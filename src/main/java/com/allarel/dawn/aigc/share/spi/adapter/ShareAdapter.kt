/*
 * Binds each ShareBean into a row of the given layout, putting its text in the title view and its
 * bgRes as the icon's background.
 */
package com.allarel.dawn.aigc.share.spi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.share.R
import com.allarel.dawn.aigc.share.ShareBean

class ShareAdapter(layoutId: Int): BaseQuickAdapter<ShareBean, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: ShareBean) {
        holder.setText(R.id.tv_share_title, item.text)
        holder.setBackgroundResource(R.id.iv_share, item.bgRes)
    }

}
