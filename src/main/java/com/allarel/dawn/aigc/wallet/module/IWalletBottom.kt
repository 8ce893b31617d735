/*
 * Exposes the bottom section's current GoodInfo, which may be null.
 */
package com.allarel.dawn.aigc.wallet.module

import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo

interface IWalletBottom {

    fun getCurrGoodInfo(): GoodInfo?

}
