/*
 * Holds optional picture strings and three optional integer amounts for one bonus.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

data class BonusInfo (
    val picture: String?,
    val iconPicture: String?,
    val bonusAmount: Int?,
    val actualAmount: Int?,
    val totalAmount: Int?,

    )
