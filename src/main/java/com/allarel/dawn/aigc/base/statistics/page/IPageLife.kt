/*
 * Contract through which a page reports its statistics ID and extra parameters, and signals its
 * start and close.
 */
package com.allarel.dawn.aigc.base.statistics.page

interface IPageLife {

    /** 获取自定义的页面参数信息 */
    fun getCustomPageParam(): Map<String, String>?

    fun onPageStart()
    fun onPageClose()

    /** 获取当前页面ID信息 */
    fun getStatisticPageId(): Int
}
