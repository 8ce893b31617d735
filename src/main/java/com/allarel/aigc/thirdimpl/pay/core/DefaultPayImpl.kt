/*
 * Payment implementation for when no real provider applies, so every operation fails or does
 * nothing. Queries return code -1 with the message "not support". The country is an empty string
 * and the type is PAY_TYPE_DEFAULT. The lifecycle hooks and showAppMessage have empty bodies.
 */
package com.allarel.aigc.thirdimpl.pay.core

import android.app.Activity
import android.content.Context
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.PayPurchase
import com.allarel.dawn.aigc.pay.PayResult
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import com.allarel.dawn.aigc.serviceapi.third.i.IPay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class DefaultPayImpl : IPay {
    override suspend fun getPayCountry(): String {
        return ""
    }

    override val payType: PayType
        get() = PayType.PAY_TYPE_DEFAULT

    override suspend fun getStoreGoodInfo(
        skuId: List<String>,
        parentCodeId: String?
    ): PayResult<List<StoreGoodInfo>> {
        return PayResult(-1,"not support")
    }

    override suspend fun launchBill(
        activity: Activity,
        skuID: String,
        orderId: String,
        parentCodeId: String?,
        accountId: String,
        orderDetail: OrderDetail
    ): Flow<PayResult<PayPurchase>> {
        // flowOf emits this single failure and then completes, so a collector finishes at once
        // instead of waiting for a purchase.
        return flowOf(PayResult(-1, "not support"))
    }

    override fun onAppResume() {
    }

    override fun onLoginChange(isLogin: Boolean) {
    }

    override fun payInit(context: Context) {
    }

    override suspend fun queryPurchases(): Flow<PayResult<List<PayPurchase>>> {
        return flowOf(PayResult(-1, "not support"))
    }

    override fun showAppMessage(activity: Activity){}
}
