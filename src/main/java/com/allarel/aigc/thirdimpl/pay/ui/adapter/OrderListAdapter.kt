/*
 * Fills one list row per order record. The adapter supplies the row layout and wraps each row view
 * in OrderDetailHolder, whose bind writes everything for one OrderBaseInfo. orderType 1 switches
 * the labels, time fields and intro visibility to a subscription form. The highest status code
 * picks the status text, its colour and whether the refund section shows. The status label's
 * vertical alignment follows the goods name's line count, which is read after layout when the name
 * changes.
 */
package com.allarel.aigc.thirdimpl.pay.ui.adapter

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.allarel.dawn.aigc.base.recyclerview.CommonFooterAdapter
import com.allarel.dawn.aigc.base.recyclerview.CommonHolder
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.pay.OrderBaseInfo
import com.allarel.dawn.aigc.pay.Remark
import com.allarel.dawn.aigc.thirdimpl.R
import com.allarel.dawn.aigc.thirdimpl.databinding.LayoutOrderListItemBinding
import com.google.gson.Gson

class OrderListAdapter : CommonFooterAdapter<OrderBaseInfo>() {
    override fun getLayoutId(): Int {
        return R.layout.layout_order_list_item
    }

    /**
     * LayoutOrderListItemBinding.bind attaches to the row view that was already built, so it must
     * come from the layout returned by getLayoutId.
     */
    override fun createViewHolder(itemView: View): OrderDetailHolder {
        return OrderDetailHolder(LayoutOrderListItemBinding.bind(itemView))
    }

    inner class OrderDetailHolder(val mBinding: LayoutOrderListItemBinding) :
        CommonHolder<OrderBaseInfo>(mBinding.root) {
        /**
         * Holders are reused across positions, so each view whose text or visibility depends on
         * the order is set on both branches; otherwise values from the previous order would stay
         * visible.
         */
        override fun bind(mData: OrderBaseInfo, position: Int) {
            super.bind(mData, position)
            // Only the first multilingual entry is shown. A missing goods, list or name gives an
            // empty string.
            val goodsName = mData.goods?.multilingual?.getOrNull(0)?.name ?: ""
            // Only orderType 1 counts as a subscription; every other value, including unknown
            // ones, is shown as a one-time purchase.
            val isSubscribe = mData.orderType == 1
            mBinding.goodIntroduction.visibility = if (isSubscribe) GONE else VISIBLE

            // Binding the same name again reuses its current line count. A new name waits for a
            // layout pass, because the line count is only known after layout.
            if (goodsName != mBinding.orderGoodsName.text.toString()) {
                // Align the status to the top once the goods name wraps onto several lines
                mBinding.orderGoodsName.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        Log.d("OrderListAdapter","行数" + mBinding.orderGoodsName.lineCount)
                        // A line count of 0 means the text has not been laid out yet. The listener
                        // stays registered and tries again on the next layout pass.
                        if (mBinding.orderGoodsName.lineCount > 0) {
                            (mBinding.orderStatus.layoutParams as LinearLayout.LayoutParams).also {
                                if (mBinding.orderGoodsName.lineCount > 1) {
                                    it.gravity = Gravity.TOP
                                } else {
                                    it.gravity = Gravity.CENTER_VERTICAL
                                }
                                mBinding.orderStatus.layoutParams = it
                            }
                            // The listener is removed only after the gravity has been applied, so
                            // it runs again until a real line count exists.
                            mBinding.orderGoodsName.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        }
                    }
                })
            } else {
                (mBinding.orderStatus.layoutParams as LinearLayout.LayoutParams).also {
                    it.gravity = if (mBinding.orderGoodsName.lineCount > 1) Gravity.TOP else Gravity.CENTER_VERTICAL
                    mBinding.orderStatus.layoutParams = it
                }
            }
            mBinding.orderGoodsName.text = goodsName
            var status = ""
            // This is the default colour; only the refunded status changes it.
            var statusColor = getColor(com.allarel.dawn.aigc.res.R.color.color_999999)
            var isRefund = false
            val statusList = mData.statuses
            if (!statusList.isNullOrEmpty()) {
                // Sorting by descending code and taking the first entry picks the highest code.
                // For example, statuses [1, 3] give 3, the refunded status. Codes outside 1 to 4
                // leave the text empty and the colour at its default.
                val topStatus = statusList.sortedByDescending { it.status }[0].status
                when (topStatus) {
                    // 支付完成、验证中
                    1 -> {
                        status = getString(
                            com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_Subscription_InVerification_145
                        )
                    }
                    // 支付完成、验证成功
                    2 -> {
                        status = getString(
                            com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_OrderStatusCompleted
                        )
                    }
                    // 已退款
                    3 -> {
                        isRefund = true
                        statusColor = getColor(com.allarel.dawn.aigc.res.R.color.main_theme_color)
                        status = getString(
                            com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_OrderStatusRefunded
                        )
                    }

                    // Code 4 shows the renewal-success text.
                    4 -> {
                        status = getString(
                            com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_Subscription_renewed_success_145
                        )
                    }

                    else -> {}
                }
            }
            // An empty or null status list gives an empty status label.
            mBinding.orderStatus.text = status
            mBinding.orderStatus.setTextColor(statusColor)


            // Refund ID and time appear only for status 3. A missing refund timestamp is formatted
            // as 0.
            if (isRefund) {
                mBinding.refundedIdLayout.visibility = View.VISIBLE
                mBinding.refundedTimeLayout.visibility = View.VISIBLE
                mBinding.refundedId.text = mData.refund?.code ?: ""
                mBinding.refundedTime.text = TimeUtil.timeFormat(mData.refund?.refundTimestamp ?: 0)
            } else {
                mBinding.refundedIdLayout.visibility = View.GONE
                mBinding.refundedTimeLayout.visibility = View.GONE
            }

            // Subscriptions and purchases use different labels for the same order ID field.
            if (isSubscribe) {
                mBinding.purchaseIDName.text =
                    getString(com.allarel.dawn.aigc.base.R.string.Subscribe_Record_Transaction_Number)
            } else {
                mBinding.purchaseIDName.text =
                    getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_TransactionID)
            }

            mBinding.purchaseID.text = mData.id


            if (isSubscribe) {
                mBinding.orderCreateTimeName.text = getString(com.allarel.dawn.aigc.base.R.string.Subscribe_Record_Time)
            } else {
                mBinding.orderCreateTimeName.text =
                    getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_PurchaseRecord_CreationTime)
            }

            mBinding.orderChannel.text = mData.scene ?: ""
            // Exactly one of the purchase-time row and the expiry-time row is visible, depending
            // on the order type.
            mBinding.orderPurchaseTimeLayout.visibility = if (isSubscribe) GONE else VISIBLE
            mBinding.subscribeTimeOutTimeLayout.visibility = if (isSubscribe) VISIBLE else GONE

            if (isSubscribe) {
                // A missing or non-positive time limit blanks the field instead of formatting 0.
                if ((mData.transaction?.timeLimit ?: 0) <= 0) {
                    mBinding.subscribeTimeOutTime.text = ""
                } else {
                    mBinding.subscribeTimeOutTime.text =
                        TimeUtil.timeFormat(mData.transaction?.timeLimit ?: 0)
                }

                if ((mData.transaction?.receiptTimestamp ?: 0) <= 0) {
                    mBinding.orderCreateTime.text = ""
                } else {
                    mBinding.orderCreateTime.text =
                        TimeUtil.timeFormat(mData.transaction?.receiptTimestamp ?: 0)
                }

            } else {
                // For purchases, creation time comes from createTimestamp and purchase time from
                // the receipt timestamp. For subscriptions, the receipt timestamp fills the
                // creation-time field instead.
                mBinding.orderCreateTime.text = TimeUtil.timeFormat(mData.createTimestamp)
                if ((mData.transaction?.receiptTimestamp ?: 0) <= 0) {
                    mBinding.orderPurchaseTime.text = ""
                } else {
                    mBinding.orderPurchaseTime.text =
                        TimeUtil.timeFormat(mData.transaction?.receiptTimestamp ?: 0)
                }
            }


            val price = mData.cur
            mBinding.orderPriceType.text = if (price == null) {
                ""
            } else {
                // Name and unit are joined with no separator. A null cur gives an empty label.
                price.name + price.unit
            }
            mBinding.orderPrice.text = mData.amount.toString()
            mBinding.orderPrice?.let {
                // If the font fails to load, the exception is caught, so the price keeps its
                // default typeface and the rest of the row still binds.
                try {
                    it.typeface = getDxmDigitBoldFont()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            var desc = ""
            val remark = mData.detail?.remark ?: ""
            // The remark is a JSON string read into Remark. A malformed, empty or null-producing
            // remark throws; the exception is caught and desc stays empty.
            try {
                desc = Gson().fromJson(
                    remark, Remark::class.java
                ).desc ?: ""
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            mBinding.orderDesc.text = desc
        }
    }
}
