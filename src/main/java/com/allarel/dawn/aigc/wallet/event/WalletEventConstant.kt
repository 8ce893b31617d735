/*
 * Event codes for wallet messages, each offset from a shared base.
 */
package com.allarel.dawn.aigc.wallet.event

object WalletEventConstant {
    
    val BASE_EVENT = 1000
    
    // 加载数据结束
    val LOAD_DATA_SUCCESS = BASE_EVENT + 1

    // 刷新数量
    val REFRESH_AMOUNT_COUNT = BASE_EVENT + 2
}
