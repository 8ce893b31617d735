/*
 * Collects pay results from the activity's pay flow and logs a successful one (code 0) only when
 * its order id matches the activity's current order.
 */
package com.allarel.aigc.thirdimpl.pay.ui

import android.util.Log
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.PayResult
import kotlinx.coroutines.flow.FlowCollector

class PayResultCollector(
    private val activity: OrderTestActivity,
) : FlowCollector<PayResult<OrderDetail>> {

    override suspend fun emit(value: PayResult<OrderDetail>) {
        handlePayResult(value)
    }

    private suspend fun handlePayResult(result: PayResult<OrderDetail>) {
        if (result.code == 0) {
            // Two null ids compare equal, so this also logs when neither side has an order.
            if (result.data?.orders?.id == activity.curOrderDetail?.orders?.id) {
                Log.d("pay.OrderTestActivity", "paySuccessLive $result,${activity.curOrderDetail}")
            }
        }
    }
}
