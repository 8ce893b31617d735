/*
 * Declares doBuy. ChargeViewModule calls it and ChargePayModule implements it.
 */
package com.allarel.dawn.aigc.my.member.module.charge

import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuSubGood

interface IChargePay {
    fun doBuy(info: SpuSubGood)
}
