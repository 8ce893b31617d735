/*
 * Returns true only when PublishConfigManager reports new benefits off and the "exclusive.line"
 * right type is not 0.
 */
package com.allarel.dawn.aigc.commonbusiness.member

import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager

fun speedAble(): Boolean {
    val right = MemberModelManager.getRightSupportType("exclusive.line")
    return !PublishConfigManager.isNewBenefitOpen() && right != 0
}
