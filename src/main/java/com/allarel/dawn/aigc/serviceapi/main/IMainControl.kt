/*
 * Control surface of the main screen: sliding, page index, role profile, tab state with JSON data,
 * and the bottom tab's padding and visibility.
 */
package com.allarel.dawn.aigc.serviceapi.main

import com.allarel.dawn.aigc.role.BriefRole
import org.json.JSONObject

interface IMainControl {

    fun setSlideEnable(isEnable: Boolean)

    fun setMainPageIndex(index: Int)

    fun setRoleProfile(role: BriefRole)

    /**
     * 设置大图显示隐藏
     */
    fun setTabState(tagTag: String, isShow: Boolean?, obj: JSONObject)

    /**
     * 获取底部导航的高度
     */
    fun getTabPadding(): Int

    /**
     * 大图是否显示中
     */
    fun isTabShow(): Boolean
}
