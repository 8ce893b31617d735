/*
 * Models one goods item; its two helpers prefer bonus info over the item's own image and coin
 * fields.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

import com.allarel.dawn.aigc.pay.StoreGoodInfo

data class GoodInfo(
    val code: String,
    val coin: Coin?,
    val createTimestamp: Long,
    val createUser: String,
    val id: String,
    val modifyTimestamp: Long,
    val modifyUser: String,
    val image: String? = null,
    val multilingual: List<Multilingual>,
    val name: String,
    val orders: List<Order>,
    val price: List<Price>,
    val roleId: String,
    val timeLimit: Int,
    val updateVersion: String,
    val usageLimit: Int,
    val parentCode: String,
    var storyGoodInfo: StoreGoodInfo? = null,
    val goodsBonusInfo: BonusInfo?,
    val sort: Int? = null,
) {
    fun goodsPic(): String {
        // Picture order is bonus picture, then image, then empty string, so the result is never
        // null.
        return goodsBonusInfo?.picture ?: image ?: ""
    }

    //获取coin总数量
    fun totalCoinNum(): Int {
        // With no bonus totalAmount and no coin, the total is 0.
        return goodsBonusInfo?.totalAmount ?: (coin?.coinNum ?: 0)
    }
}
