/*
 * Shows Content items as message rows, with an extra footer position after the data. Each row
 * shows the item's NPC name, a circle-cropped avatar, a subscription badge, and the last message
 * with its time. The holder keeps the item it last bound in content.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utils.AvatarUrlBuilder
import com.allarel.dawn.aigc.base.utils.TimeFormatUtil
import com.allarel.dawn.aigc.base.utils.getResString
import com.allarel.dawn.aigc.res.R.drawable
import com.allarel.dawn.aigc.scene.square.R.layout
import com.allarel.dawn.aigc.scene.square.R.string
import com.allarel.dawn.aigc.scene.square.databinding.MesItemBinding
import com.allarel.dawn.aigc.square.Content

class MsgNewAdapter : CommonFooterAdapter<Content>() {
    override fun getLayoutId(): Int {
        return layout.mes_item
    }

    override fun createViewHolder(itemView: View): CommonHolder<Content> {
        return MsgHolder(MesItemBinding.bind(itemView))

    }

    /**
     * Returns 100 for the footer and 2 for data rows. For example, with 5 items, position 5 gives
     * 100 and positions 0–4 give 2.
     */
    override fun getItemViewType(position: Int): Int {
        // Positions past the data list belong to the footer
        if (position >= datas.size) {
            return 100
        } else {
            return 2
        }
    }

    inner class MsgHolder(val binding: MesItemBinding) :
        CommonHolder<Content>(binding.root) {
        var content: Content? = null
        override fun bind(mData: Content, position: Int) {
            super.bind(mData, position)
            content = mData
            // A null name and an empty name both show as blank text.
            binding.tvName.text = (mData.npc?.npcName?.takeIf { it.isNotEmpty() } ?: "")
            // The avatar URL is built at size 200 from the profile and style URLs. The default
            // head drawable shows while loading and on failure.
            Glide.with(itemView.context)
                .load(
                    AvatarUrlBuilder.buildUrl(
                        mData.npc?.profileUrl,
                        mData.npc?.stylesUrl,
                        200
                    )
                )
                .placeholder(drawable.ic_default_head)
                .error(drawable.ic_default_head)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.image)
            val subscribing = mData.isSubscribing()
            val isSubscribeExpire = mData.isSubscribeExpire()
            binding.subscribeView.visibility =
                if (subscribing || isSubscribeExpire) View.VISIBLE else View.GONE
            // Subscribing wins when both flags are true. When neither is true, the badge is only
            // hidden and keeps its old text and colors.
            if (subscribing) {
                binding.subscribeView.setTextColor(0xFFF4D19F.toInt())
                binding.subscribeView.text = getResString(string.gai_square_subscribing)
                binding.subscribeView.setBackgroundResource(drawable.gai_message_paying)
            } else if (isSubscribeExpire) {
                binding.subscribeView.setTextColor(0xFF666666.toInt())
                binding.subscribeView.text = getResString(string.gai_square_subscribe_expire)
                binding.subscribeView.setBackgroundResource(drawable.gai_message_pay_expired)
            }
            // Cleared first so a recycled row with no last message shows no stale text or time.
            binding.tvMessage.text = ""
            binding.tvTime.text = ""
            mData.lastMessage?.let {
                // Strips the dialogue tags and outer whitespace, so "<dialogue> hi </dialogue>"
                // becomes "hi". Null content gives empty text.
                val replace =
                    it.messageContent?.replace("<dialogue>", "")?.replace("</dialogue>", "")?.trim()
                        ?: ""
                binding.tvMessage.text = replace
                binding.tvTime.text = TimeFormatUtil.format(it.createTimestamp)
            }
        }

    }
}
