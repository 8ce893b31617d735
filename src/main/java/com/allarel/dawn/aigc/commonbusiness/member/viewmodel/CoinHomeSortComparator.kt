/*
 * Orders goods by ascending coin count, treating a missing coin or null count as zero.
 */
package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo

class CoinHomeSortComparator : Comparator<GoodInfo> {
    override fun compare(first: GoodInfo, second: GoodInfo): Int =
        compareValues((first.coin?.coinNum ?: 0), (second.coin?.coinNum ?: 0))
}
