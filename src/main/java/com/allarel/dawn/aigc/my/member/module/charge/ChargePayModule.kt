/*
 * Handles the purchase step of the half-screen charge page. When another module calls doBuy with a
 * chosen good, it records a click statistic with the page reason and source, then hands the good
 * to PayHelper. onCreate builds the PayHelper, whose result check shows a success toast and
 * finishes the host activity when a purchase succeeds. onCreate also registers a fragment callback
 * that finishes the activity when the success dialog reports back. onCreate must run before the
 * save and get-instance hooks, because until then payHelper is null and those hooks do nothing.
 */
package com.allarel.dawn.aigc.my.member.module.charge

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuSubGood
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.feature.dialog.FeatureSuccessDialog
import com.allarel.dawn.aigc.my.member.databinding.LayoutHalfFeatureBinding

class ChargePayModule : BaseChargeModule(), IChargePay {

    lateinit var binding: LayoutHalfFeatureBinding

    var payHelper: PayHelper? = null

    override fun getKey(): Class<IChargePay> {
        return IChargePay::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = LayoutHalfFeatureBinding.bind(parent)
        // The result check passes the success flag back unchanged. A failed result leaves the page
        // open with no message here.
        payHelper = PayHelper(
            fragment,
            resultCheck = { orderId, orderDetail, success ->
                if (success) {
                    showToast(com.allarel.dawn.aigc.base.R.string.Buy_Commodity_Success_149)
                    fragment?.activity?.finish()
                }
                success
            })
        // Any payload sent under FeatureSuccessDialog.RESULT_REQUEST_TAG closes the host activity;
        // the payload itself is ignored.
        FragmentUtils.setFragmentCallback<Any>(
            fragment, FeatureSuccessDialog.RESULT_REQUEST_TAG
        ) { _ ->
            Logger.d("AAAA", "RESULT_REQUEST_TAG callback")
            fragment.activity?.finish()
        }
    }

    override fun onGetInstance(outBundle: Bundle?) {
        super.onGetInstance(outBundle)
        payHelper?.onGetInstance(outBundle)
    }

    override fun onMessage(message: Message) {

    }

    override fun onSaveInstance(outBundle: Bundle) {
        super.onSaveInstance(outBundle)
        payHelper?.onSaveInstance(outBundle)
    }

    /**
     * Holds the last good passed to doBuy. It is assigned before the buy call, so the non-null
     * assertion on it there cannot fail.
     */
    var curGoodsRight: SpuSubGood? = null
    override fun doBuy(info: SpuSubGood) {
        curGoodsRight = info
        val pageStartParam = pageStartParam
        // LinkedHashMap keeps the keys in insertion order. A missing start parameter becomes an
        // empty string, never null. The same map goes to both the statistics call and the purchase
        // call.
        val map = LinkedHashMap<String, String>().apply {
            this["page_reason"] = pageStartParam?.pageReason ?: ""
            this["utm_source"] = pageStartParam?.from ?: ""
        }
        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_MEMBER_HALF_CHARGE,
            info.goodsCode + "-购买",
            map
        )
        // If onCreate has not run, payHelper is null and only the click event is recorded.
        payHelper?.doPackageBuy("确认购买页-浮层", curGoodsRight!!, map)
    }

    companion object {
        private const val TAG = "HalfPayModule"
    }
}
