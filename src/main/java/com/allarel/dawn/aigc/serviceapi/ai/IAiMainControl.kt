/*
 * Host controls for AI pages: tab visibility, switching to AI, and a padding that can include the
 * tab bar.
 */
package com.allarel.dawn.aigc.serviceapi.ai

interface IAiMainControl {

    /**
     * 是否显示tab
     */
    fun showHideTab(isShow: Boolean)


    /**
     * 是否显示tab
     */
    fun isTabShow(): Boolean

    /**
     * 切换至AI
     */
    fun switchToAi()


    /**
     * 获取状态栏高度 -- 是否包括tab
     */
    fun getNvaPadding(containTabBar: Boolean = false): Int
}
