/*
 * Declares one method, getFragmen, which returns a BaseFragment or null.
 */
package com.allarel.dawn.aigc.my.member.module.home

import com.allarel.dawn.aigc.base.BaseFragment

interface IHomeManager {
    fun getFragmen():BaseFragment?
}
