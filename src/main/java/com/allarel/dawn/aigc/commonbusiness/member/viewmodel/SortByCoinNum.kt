/*
 * Returns a new sorted list and leaves the input unchanged; goods with no coin info sort as zero.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo

/**
 * 根据金币数量从小到大进行排列
 */
fun sortByCoinNum(it: MutableList<GoodInfo>): MutableList<GoodInfo> = it
        .sortedBy {
            it.coin?.coinNum ?: 0
        }.toMutableList()
