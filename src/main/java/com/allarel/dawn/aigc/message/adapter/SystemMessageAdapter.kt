package com.allarel.dawn.aigc.message.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.loadImg
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.message.R
import com.allarel.dawn.aigc.message.response.SystemMessageListBean

/**
 * The item's type picks the layout: 0 common, 1 payment, 2 publish, 3 version update, 4 activity.
 * Type 3 has no branch below, so it only gets the date and title.
 */
class SystemMessageAdapter(data: MutableList<SystemMessageListBean>?) :
    BaseMultiItemQuickAdapter<SystemMessageListBean, BaseViewHolder>(data) {
    init {
        addItemType(2, R.layout.message_publish_viewholder)
        addItemType(1, R.layout.message_pay_viewholder)
        addItemType(0, R.layout.message_common_sys_viewholder)
        addItemType(3, R.layout.message_version_update_viewholder)
        addItemType(4, R.layout.message_avtivity_publish_viewholder)
    }

    override fun convert(holder: BaseViewHolder, item: SystemMessageListBean) {
        // The timestamp is in seconds; multiplying by 1000L gives milliseconds as a Long, e.g. 60
        // becomes 60000.
        if (item.isThisYear()) {
            // This year's messages use a month-day-time pattern with no year; older ones use
            // TimeUtil's default format.
            holder.setText(
                R.id.teMessageDate,
                TimeUtil.timeFormat(item.timestamp * 1000L, "MM-dd HH:mm:ss")
            )
        } else {
            holder.setText(R.id.teMessageDate, TimeUtil.timeFormat(item.timestamp * 1000L))
        }
        // Holders are recycled, so both branches must set the margin. The first row gets 10dp
        // above its date instead of 24dp. The cast requires the date view's parent to be a
        // LinearLayout.
        if (holder.bindingAdapterPosition == 0) {
            holder.getView<TextView>(R.id.teMessageDate).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    // Reassigning layoutParams below makes the view apply the changed margin.
                    topMargin = getDp(10)
                }.run { layoutParams = this }
            }
        } else {
            holder.getView<TextView>(R.id.teMessageDate).apply {
                (layoutParams as LinearLayout.LayoutParams).apply {
                    topMargin = getDp(24)
                }.run { layoutParams = this }
            }
        }
        // The title shows the message content, not a title field.
        holder.setText(R.id.teMessageTitle, item.content)
        when (holder.itemViewType) {

            0 -> {
                holder.setText(R.id.teMessageDec, item.sysInfo.desc)
                // A null or empty button name falls back to the shared "view details" string.
                if (item.sysInfo.buttonName.isNullOrEmpty()) {
                    holder.setText(
                        R.id.tv_message_btn,
                        getString(com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_ViewDetails)
                    )
                } else {
                    holder.setText(R.id.tv_message_btn, item.sysInfo.buttonName)
                }

                // With no jump target, the button and split line are hidden and the description
                // gets a 6dp bottom margin. The other branch resets all three, because a recycled
                // view may still hold the hidden state.
                if (item.sysInfo.jumpTrace.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_message_btn, true)
                    holder.setGone(R.id.splitLine, true)
                    holder.getView<TextView>(R.id.teMessageDec).apply {
                        (layoutParams as LinearLayout.LayoutParams).apply {
                            bottomMargin = getDp(6)
                        }.run { layoutParams = this }
                    }
                } else {
                    holder.setGone(R.id.tv_message_btn, false)
                    holder.setGone(R.id.splitLine, false)
                    holder.getView<TextView>(R.id.teMessageDec).apply {
                        (layoutParams as LinearLayout.LayoutParams).apply {
                            bottomMargin = 0
                        }.run { layoutParams = this }
                    }
                }
            }

            1 -> {

                // The status is compared as a string: "2" shows the payment amount row, "3" shows
                // the refund row.
                if (item.sysInfo.payInfoVO.payStatus == "2") {
                    holder.setGone(R.id.linePaymentAmount, false)
                    holder.setGone(R.id.lineRefund, true)
                    holder.setText(R.id.tePayAmount, item.sysInfo.payInfoVO.payCount)
                } else if (item.sysInfo.payInfoVO.payStatus == "3") {
                    holder.setGone(R.id.linePaymentAmount, true)
                    holder.setGone(R.id.lineRefund, false)
                    holder.setText(R.id.teRefundAmount, item.sysInfo.payInfoVO.refundCount)
                }
                holder.setText(R.id.teOrderNum, item.sysInfo.payInfoVO.payOrderNo)
                holder.setText(R.id.teCommodityName, item.sysInfo.payInfoVO.tradeName)
                holder.setText(R.id.teCommodityDec, item.sysInfo.payInfoVO.tradeDes)
            }

            2 -> {
                holder.setText(R.id.teMessageDec, item.sysInfo.desc)
                // This is the same button and jump handling as type 0.
                if (item.sysInfo.buttonName.isNullOrEmpty()) {
                    holder.setText(
                        R.id.tv_message_btn,
                        getString(com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_ViewDetails)
                    )
                } else {
                    holder.setText(R.id.tv_message_btn, item.sysInfo.buttonName)
                }

                if (item.sysInfo.jumpTrace.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_message_btn, true)
                    holder.setGone(R.id.splitLine, true)
                    holder.getView<TextView>(R.id.teMessageDec).apply {
                        (layoutParams as LinearLayout.LayoutParams).apply {
                            bottomMargin = getDp(6)
                        }.run { layoutParams = this }
                    }
                } else {
                    holder.setGone(R.id.tv_message_btn, false)
                    holder.setGone(R.id.splitLine, false)
                    holder.getView<TextView>(R.id.teMessageDec).apply {
                        (layoutParams as LinearLayout.LayoutParams).apply {
                            bottomMargin = 0
                        }.run { layoutParams = this }
                    }
                }

            }

            4 -> {
                // 活动消息
                holder.getView<ImageView>(R.id.svMsg).loadImg(
                    item.sysInfo.msgImageUrl, R.drawable.icon_sys_msg_default_bac
                )
                holder.setText(R.id.teMessageDec, item.sysInfo.desc)
                // This is the same button and jump handling as type 0.
                if (item.sysInfo.buttonName.isNullOrEmpty()) {
                    holder.setText(
                        R.id.tv_message_btn,
                        getString(com.allarel.dawn.aigc.base.R.string.GAIMessage_GAIMessagePresenter_ViewDetails)
                    )
                } else {
                    holder.setText(R.id.tv_message_btn, item.sysInfo.buttonName)
                }

                if (item.sysInfo.jumpTrace.isNullOrEmpty()) {
                    holder.setGone(R.id.tv_message_btn, true)
                    holder.setGone(R.id.splitLine, true)
                    holder.getView<TextView>(R.id.teMessageDec).apply {
                        (layoutParams as LinearLayout.LayoutParams).apply {
                            bottomMargin = getDp(6)
                        }.run { layoutParams = this }
                    }
                } else {
                    holder.setGone(R.id.tv_message_btn, false)
                    holder.setGone(R.id.splitLine, false)
                    holder.getView<TextView>(R.id.teMessageDec).apply {
                        (layoutParams as LinearLayout.LayoutParams).apply {
                            bottomMargin = 0
                        }.run { layoutParams = this }
                    }
                }

            }

        }
    }
}
