/*
 * One bottom tab: its type, position, title, icons for normal, selected, dark and light states,
 * fragment tag, and whether tapping requires login.
 */
package com.allarel.dawn.aigc.mainpage.fragment

data class TabItemBean(
    val type: Int,
    val tabIndex: Int,
    val titleRes: Int?,//文字标签的文字
    val normalDarkIconRes: Int?,//正常状态的深色图标
    val normalLightIconRes: Int?,//正常状态的浅色图标
    val mineLightIconRes: Int? = null,
    val selectIconRes: Int?,
    val selectDarkIconRes: Int? = null,
    val fragmentTag: String,
    val needClickLogin: Boolean,//是否需要点击登录
    var darkMode: Boolean = true,//是否是深色模式  默认深色模式
)
