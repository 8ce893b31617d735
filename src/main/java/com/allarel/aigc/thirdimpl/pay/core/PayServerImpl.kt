/*
 * Meets the payment service interface by forwarding each call to PayManager, which holds the
 * actual state. Callbacks, order creation, status checks, store goods, lifecycle events and
 * purchases all pass straight through, and this class keeps no fields of its own. Where PayManager
 * returns null, the suspend methods put in a default value, so their callers never receive null.
 */
package com.allarel.aigc.thirdimpl.pay.core

import android.app.Activity
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.OrderStatus
import com.allarel.dawn.aigc.pay.PayResult
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import com.allarel.dawn.aigc.serviceapi.third.i.IPayCallback
import kotlinx.coroutines.flow.MutableSharedFlow

class PayServerImpl: IPayService {
    override fun addPayCallback(callback: IPayCallback) {
        PayManager.addPayCallback(callback)
    }

    override suspend fun createOrder(
        skuId: String,
        price: Double,
        discount: Double,
        specs: String,
        num: Int,
        remark: String?,
        currency: String,
        orderType: Int
    ): PayResult<OrderDetail> {
        // A null result becomes code -1 with an empty message. getStoreGoodInfo differs: its
        // fallback message is "not support".
        return PayManager.createOrder(
            skuId,
            price,
            discount,
            specs,
            num,
            remark,
            currency,
            orderType
        ) ?: PayResult(-1, "")
    }

    override suspend fun getOrderStatus(orderId: String): OrderStatus {
        // With no status from PayManager, a new OrderStatus built from only the orderId is
        // returned.
        return PayManager.getOrderStatus(orderId) ?: OrderStatus(orderId)
    }

    override suspend fun getPayCountry(): String {
        return PayManager.getPayCountry() ?: ""
    }

    /**
     * Read through to PayManager.payLive on each access rather than stored here, so this class
     * adds no stream of its own.
     */
    override val payLive: MutableSharedFlow<PayResult<OrderDetail>>
        get() = PayManager.payLive

    override suspend fun getStoreGoodInfo(
        skuId: List<String>,
        parentCodeId: String?,
        payType: PayType
    ): PayResult<List<StoreGoodInfo>> {
        return PayManager.getStoreGoodInfo(skuId, parentCodeId, payType) ?: PayResult(-1, "not support")
    }

    override fun onAppResume() {
        PayManager.onAppResume()
    }

    override fun onLoginChange(isLogin: Boolean) {
        PayManager.onLoginChange(isLogin)
    }

    override fun orderBuy(
        activity: Activity,
        userId: String,
        order: OrderDetail,
        parentCodeId: String?,
        payType: PayType,
        orderType: Int
    ) {
        PayManager.orderBuy(
            activity,
            userId,
            order,
            parentCodeId,
            payType,
            orderType
        )
    }

    override fun removePayCallback(callback: IPayCallback) {
        PayManager.removePayCallback(callback)
    }

    override fun showAppMessage(activity: Activity) {
        PayManager.showAppMessage(activity)
    }
}
