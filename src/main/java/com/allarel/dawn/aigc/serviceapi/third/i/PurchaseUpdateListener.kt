package com.allarel.dawn.aigc.serviceapi.third.i

import com.allarel.dawn.aigc.pay.PayPurchase

/***
 * 支付监听
 */
interface PurchaseUpdateListener {
    /**
     * 购买更新
     */
    fun onPurchaseUpdate(payPurchase: PayPurchase)

    /**
     * 重新加载购买记录
     */
    fun onPurchaseReload(payPurchase: List<PayPurchase>?)
}
