/*
 * Declares the app's payment service: it builds an order from a SKU and price, fetches store
 * listings for SKUs, starts a purchase for an OrderDetail in an Activity, and checks an order's
 * status by id. createOrder yields the OrderDetail type that orderBuy takes. orderBuy returns
 * Unit, so its outcome can only surface through payLive, registered IPayCallback instances or
 * getOrderStatus.
 */
package com.allarel.dawn.aigc.serviceapi.third

import android.app.Activity
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.OrderStatus
import com.allarel.dawn.aigc.pay.PayResult
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.pay.StoreGoodInfo
import com.allarel.dawn.aigc.serviceapi.third.i.IPayCallback
import kotlinx.coroutines.flow.MutableSharedFlow
import java.util.Locale

interface IPayService {

    companion object {
        const val PAY_ORDER_TYPE_INAPP = 0
        const val PAY_ORDER_TYPE_SUBSCRIBE = 1 // 会员
        const val PAY_ORDER_TYPE_COIN_PACKAGE = 2 // x-coin 套餐
        const val PAY_ORDER_TYPE_COIN_GOOD = 3 // 商品购买

        /**
         * Strips dots, underscores and hyphens, then lowercases in the default locale, so
         * "coin_pack-10.Jp" becomes "coinpack10jp".
         */
        fun convertSkuId(skuId: String): String {
            return skuId.replace(".", "")
                .replace("_", "")
                .replace("-", "").lowercase(Locale.getDefault())
        }

        /**
         * These are numbered differently from the PAY_ORDER_TYPE_ set: a coin package is 2 there
         * but 3 here, so values from the two sets can't be swapped.
         */
        const val GAI_PAY_ORDER_TYPE_INIT = 0                   //默认值
        const val GAI_PAY_ORDER_TYPE_SUBSCRIBE = 1 // 会员
        const val GAI_PAY_ORDER_TYPE_COIN = 2 // x-coin
        const val GAI_PAY_ORDER_TYPE_COIN_PACKAGE = 3 // 商品
        const val GAI_PAY_ORDER_TYPE_NSFW = 7  // nsfw解锁
    }

    /**
     * The flow is mutable and shared, so any holder can emit results as well as collect them.
     */
    val payLive: MutableSharedFlow<PayResult<OrderDetail>>

    suspend fun createOrder(
        skuId: String,
        price: Double, discount: Double,
        specs: String = "", num: Int = 1,
        remark: String? = "", currency: String = "JPY",
        orderType: Int = GAI_PAY_ORDER_TYPE_INIT
    ): PayResult<OrderDetail>

    suspend fun getStoreGoodInfo(
        skuId: List<String>,
        parentCodeId: String? = null,
        payType: PayType = PayType.PAY_TYPE_GOOGLE
    ): PayResult<List<StoreGoodInfo>>

    fun orderBuy(
        activity: Activity,
        userId: String,
        order: OrderDetail,
        parentCodeId: String? = null,
        payType: PayType = PayType.PAY_TYPE_GOOGLE,
        orderType: Int = GAI_PAY_ORDER_TYPE_INIT
    )

    suspend fun getOrderStatus(orderId: String): OrderStatus

    fun addPayCallback(callback: IPayCallback)

    fun removePayCallback(callback: IPayCallback)

    fun onAppResume()

    fun onLoginChange(isLogin: Boolean)

    fun showAppMessage(activity: Activity)

    /**
     * 获取商店所在国家
     */
    suspend fun getPayCountry(): String?
}
