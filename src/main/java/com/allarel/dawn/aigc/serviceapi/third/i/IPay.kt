/*
 * Contract for one payment backend, identified by payType. It is set up with a Context and covers
 * store-country lookup, goods queries, purchase queries and bill launching. Purchase queries and
 * billing return nullable Flows of PayResult, so a null return means no flow at all rather than a
 * failed result.
 */
package com.allarel.dawn.aigc.serviceapi.third.i

import android.app.Activity
import android.content.Context
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.PayPurchase
import com.allarel.dawn.aigc.pay.PayResult
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import kotlinx.coroutines.flow.Flow

interface IPay {

    fun payInit(context: Context)

    /**
     * 获取支付所属国 ISO国家编码
     */
    suspend fun getPayCountry(): String?

    val payType: PayType

    fun showAppMessage(activity: Activity)

    fun onAppResume()

    fun onLoginChange(isLogin: Boolean)

    suspend fun queryPurchases(): Flow<PayResult<List<PayPurchase>>>?

    suspend fun getStoreGoodInfo(
        skuId: List<String>,
        parentCodeId: String? = null
    ): PayResult<List<StoreGoodInfo>>?

    suspend fun launchBill(
        activity: Activity, skuID: String, orderId: String, parentCodeId: String? = null,
        accountId: String = "",
        orderDetail: OrderDetail
    ): Flow<PayResult<PayPurchase>>?
}
