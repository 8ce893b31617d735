/*
 * Binds SelectTopicBean rows to a topic list layout, setting the name and play-size text and
 * loading the cover image.
 */
package com.allarel.dawn.aigc.publish.adapter

import android.widget.ImageView
import androidx.annotation.LayoutRes

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.publish.R
import com.allarel.dawn.aigc.publish.SelectTopicBean

class SelectTopicAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<SelectTopicBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: SelectTopicBean) {
        holder.setText(R.id.teTopicName, item.topicName)
        holder.setText(R.id.teTopicPlaySize, item.topicPlaySize)
        // The second argument passes the load extension a shared default cover drawable from the
        // res module.
        holder.getView<ImageView>(R.id.ivTopicCover)
            .load(item.topicCover, com.allarel.dawn.aigc.res.R.drawable.ic_rank_default_cover)
    }
}
