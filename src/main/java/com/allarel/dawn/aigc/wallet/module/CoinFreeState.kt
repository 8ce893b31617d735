/*
 * Sealed loading, error or success states for PageData, so a when can cover every case.
 */
package com.allarel.dawn.aigc.wallet.module

import com.allarel.dawn.aigc.base.http.bean.Resource

sealed class CoinFreeState {
    object Loading : CoinFreeState()
    data class Error(val err: Resource.Error) : CoinFreeState()
    data class Success(val data: PageData) : CoinFreeState()
}
