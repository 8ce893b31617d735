/*
 * Callback for a tapped goods row, given its adapter position and GoodInfo.
 */
package com.allarel.dawn.aigc.my.member.adapter

import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo

interface ItemClickListener {
    fun onClick(position: Int, info: GoodInfo)
}
