/*
 * Feeds the message list with conversation rows, plus rows whose localParam holds a list that is
 * shown as a strip of notification-type entries. getItemViewType picks the row kind from the
 * position and localParam. onCreateViewHolder builds a NotifyBeanHolder for the notify kind and
 * leaves every other kind to the base adapter. Conversation rows show the NPC avatar, name, a
 * badge and the last message. Notify entries show an icon, a name and an unread count, and each
 * entry opens its list page when clicked.
 */
package com.allarel.dawn.aigc.message.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.message.R
import com.allarel.dawn.aigc.message.activity.MessageFollowListActivity
import com.allarel.dawn.aigc.message.databinding.LayoutMessageItemBinding
import com.allarel.dawn.aigc.message.databinding.LayoutMesssageTypesItemBinding
import com.allarel.dawn.aigc.message.response.MessageItemBean
import com.allarel.dawn.aigc.square.Content

class MessageAdapter : CommonFooterAdapter<Content>() {

    override fun getItemViewType(position: Int): Int {
        // Positions at or past datas.size have no Content item, so they get type 100, which the
        // base adapter builds.
        if (position >= datas.size) {
            return 100
        }

        if (datas[position].localParam != null) {
            return ITEM_TYPE_NOTIFY
        }

        // Ordinary conversation rows; like type 100 they are built by the base onCreateViewHolder.
        return 2
    }

    override fun getLayoutId(): Int = R.layout.layout_message_item

    override fun createViewHolder(itemView: View): CommonHolder<Content> {
        val holder = MsgHolder(LayoutMessageItemBinding.bind(itemView))
        return holder
    }

    /**
     * Only the notify type is inflated here, from its own layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonHolder<Content> {
        //通知类型的item
        if (viewType == ITEM_TYPE_NOTIFY) {
            val holder = NotifyBeanHolder(
                LayoutMesssageTypesItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.layout_messsage_types_item, parent, false)
                )
            )

            return holder
        }

        return super.onCreateViewHolder(parent, viewType)
    }

    inner class MsgHolder(private val mBinding: LayoutMessageItemBinding) :
        CommonHolder<Content>(mBinding.root) {
        var mData: Content? = null

        override fun bind(mData: Content, position: Int) {
            super.bind(mData, position)

            this.mData = mData

            val name = if (mData.npc?.npcName.isNullOrEmpty()) {
                ""
            } else {
                mData.npc?.npcName
            }
            mBinding.tvName.text = name

            val desc = mData.npc?.npcName ?: ""

            // The avatar URL comes from AppUtil.getResizeImageUrl2 with profileUrl, stylesUrl and
            // 200. It is cropped to a circle, and the default head image shows while loading and
            // on failure.
            Glide.with(itemView.context)
                .load(
                    AppUtil.getResizeImageUrl2(
                        mData.npc?.profileUrl,
                        mData.npc?.stylesUrl,
                        200
                    )
                )
                .placeholder(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
                .error(com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(mBinding.image)

            val isSubscribing = mData.isSubscribing()
            val isSubscribeExpire = mData.isSubscribeExpire()
            val isSemiStory = mData.isSemiStory()
            val isStory = mData.isStory()

            // The subscription badge wins over the story label. For example, a row that is both
            // subscribing and a story shows only the subscribing badge, and the label background
            // follows the label's visibility.
            mBinding.subscribeView.isVisible = isSubscribing || isSubscribeExpire
            mBinding.storyLabelView.isVisible = (isStory || isSemiStory) && !mBinding.subscribeView.isVisible
            mBinding.storyLabelBg.isVisible = mBinding.storyLabelView.isVisible

            // Checked in order, so a semi-story that is also a story gets the scripted-story text.
            if (isSubscribing) {
                mBinding.subscribeView.setTextColor(0xfff4d19f.toInt())
                mBinding.subscribeView.setText(getString(R.string.gai_message_subscribing))
                mBinding.subscribeView.setBackgroundResource(com.allarel.dawn.aigc.res.R.drawable.gai_message_paying)
            } else if (isSubscribeExpire) {
                mBinding.subscribeView.setTextColor(0xff666666.toInt())
                mBinding.subscribeView.setText(getString(R.string.gai_message_subcribe_expired))
                mBinding.subscribeView.setBackgroundResource(com.allarel.dawn.aigc.res.R.drawable.gai_message_pay_expired)
                // 半准书tag
            } else if (isSemiStory) {
                mBinding.storyLabelView.text =
                    getString(com.allarel.dawn.aigc.base.R.string.Message_List_Scripted_Story_tag_240)
                // 剧本tag
            } else if (isStory) {
                mBinding.storyLabelView.text =
                    getString(com.allarel.dawn.aigc.base.R.string.Message_List_Story_tag_240)
            }

            // Cleared first because holders are reused; a row without lastMessage would otherwise
            // keep the previous row's text and time.
            mBinding.tvMessage.setText("")
            mBinding.tvTime.setText("")

            mData.lastMessage?.apply {
                // Dialogue tags are stripped and the rest trimmed; a null messageContent shows as
                // empty.
                val msg = messageContent?.replace("<dialogue>", "")?.replace("</dialogue>", "")
                    ?.trim() ?: ""
                mBinding.tvMessage.setText(msg)
                mBinding.tvTime.setText(TimeUtil.gaiTime(createTimestamp))
            }
        }
    }

    inner class NotifyBeanHolder(private val binding: LayoutMesssageTypesItemBinding) :
        CommonHolder<Content>(binding.root) {

        init {
            internalPerformClick = true
            binding.root.doubleClick { }
        }


        var beans: List<MessageItemBean>? = null

        /**
         * Null beans are ignored, and logged-out users are sent to the login page instead.
         * Otherwise itemType picks the destination, and every branch passes the bean's lastId. The
         * first three branches differ only in the name extra; an unmatched itemType does nothing.
         */
        private fun onItemClick(bean: MessageItemBean?) {
            bean ?: return

            if (!AccountManager.isLogined()) {
                GAIRouter.build("/gai/login/LoginActivity")
                    .start()
                return
            }

            when (bean.itemType) {
                1048850 -> {
                    val intent = Intent(binding.root.context, MessageFollowListActivity::class.java)
                    intent.putExtra("name", "follow")
                    intent.putExtra("lastId", bean.lastId)
                    binding.root.context.startActivity(intent)
                }

                1048851 -> {
                    val intent = Intent(binding.root.context, MessageFollowListActivity::class.java)
                    intent.putExtra("name", "like")
                    intent.putExtra("lastId", bean.lastId)
                    binding.root.context.startActivity(intent)
                }

                1048852 -> {
                    val intent = Intent(binding.root.context, MessageFollowListActivity::class.java)
                    intent.putExtra("name", "comment_all")
                    intent.putExtra("lastId", bean.lastId)
                    binding.root.context.startActivity(intent)
                }

                1048853 -> {
                    GAIRouter.build("/gai/system_message")
                        .putExtra("lastId", bean.lastId)
                        .start()
                }
            }
        }

        override fun bind(mData: Content, position: Int) {
            super.bind(mData, position)

            if (mData.localParam != null) {
                // getItemViewType sends only rows with a non-null localParam here, and that value
                // is read as a list of MessageItemBean.
                beans = mData.localParam as List<MessageItemBean>

                beans?.apply {
                    val beans = this

                    // Views are rebuilt only when the child count differs from n entries plus n-1
                    // dividers. With 3 beans, a reused row already holding 5 children is kept as
                    // is. An empty list expects -1, so it always clears and adds nothing.
                    if (binding.root.childCount != beans.size * 2 - 1) {
                        binding.root.removeAllViews()
                        for (i in beans.indices) {
                            val view =
                                LayoutInflater.from(itemView.context)
                                    .inflate(R.layout.layout_messsage_type_item, binding.root, false)
                            // The itemType doubles as the view id so the refresh loop below can
                            // find each entry. A repeated itemType resolves to the first matching
                            // view.
                            view.id = beans[i].itemType
                            binding.root.addView(view)
                            //最后一个不加分割
                            if (i != beans.size - 1) {
                                // Dividers are zero-width, one-pixel-high views with weight 1, so
                                // in a horizontal LinearLayout they share the spare width evenly
                                // between entries.
                                val div = View(itemView.context)
                                val lp = LinearLayout.LayoutParams(0, 1)
                                lp.weight = 1f
                                binding.root.addView(div, lp)
                            }
                        }
                    }

                    // Runs on every bind, even when views were reused, so icon, name, count and
                    // click target reflect the current beans.
                    for (bean in beans) {
                        val find = binding.root.findViewById<View>(bean.itemType) ?: continue
                        find.findViewById<ImageView>(R.id.msgTypeImg)?.setBackgroundResource(bean.iconRes)
                        find.findViewById<TextView>(R.id.msgTypeName)?.setText(bean.nameRes)
                        val tvTypeSize = find.findViewById<TextView>(R.id.msgTypeSize)
                        // The count shows only when positive; for example 3 shows "3", while 0
                        // hides the badge.
                        if (bean.unReadCount > 0) {
                            tvTypeSize.visibility = View.VISIBLE
                            tvTypeSize.text = bean.unReadCount.toString()
                        } else {
                            tvTypeSize.visibility = View.GONE
                        }

                        find.findViewById<TextView>(R.id.msgTypeName).setText(bean.nameRes)
                        // Rebound on each bind so the click uses this bind's bean, not one left
                        // from a recycled row.
                        find.doubleClick {
                            onItemClick(bean)
                        }
                    }

                }
            }
        }
    }

    companion object {
        /**
         * View type for rows whose Content carries a localParam; it must differ from 100 and 2
         * used by getItemViewType.
         */
        const val ITEM_TYPE_NOTIFY = 0x1102
    }
}
