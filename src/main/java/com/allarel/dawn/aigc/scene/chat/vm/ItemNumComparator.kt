/*
 * Orders Works by itemNum ascending, with compareValues placing null before any value.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import com.allarel.dawn.aigc.scene.chat.http.Works

import kotlin.comparisons.compareValues

class ItemNumComparator : Comparator<Works> {
    override fun compare(
        l: Works,
        r: Works
    ): Int {
        return compareValues(l.itemNum, r.itemNum)
    }
}
