/*
 * Returns a new list ordered by totalCoinNum() and leaves the input unchanged; equal totals keep
 * their original order.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo

/**
 * 根据金币数量从小到大进行排列
 */
fun sortByTotalCoinNum(it: MutableList<GoodInfo>): MutableList<GoodInfo> = it
        .sortedBy {
            it.totalCoinNum()
        }.toMutableList()
