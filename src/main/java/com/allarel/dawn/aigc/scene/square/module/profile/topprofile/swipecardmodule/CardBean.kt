/*
 * Holds one card's image url, or flags the trailing end card.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule

data class CardBean(
    val url: String? =null,
    var isLastCard: Boolean = false //是否是假的bean（最后一个view，展示一个已经没有卡片可以滑动的界面）
)
