/*
 * A listener that is called with the OrderDetail of a successful payment.
 */
package com.allarel.dawn.aigc.serviceapi.third.i

import com.allarel.dawn.aigc.pay.OrderDetail

interface IPayCallback {
    /**
     * 支付成功
     *
     * @param [order] 订单详情
     */
    fun onPaySuccess(order: OrderDetail)
}
