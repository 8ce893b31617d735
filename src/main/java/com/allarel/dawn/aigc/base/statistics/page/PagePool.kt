/*
 * Process-wide mutable holder for the current page name and URL, which any caller can read or
 * write.
 */
package com.allarel.dawn.aigc.base.statistics.page

/** 当前页面信息 */
object PagePool {
    var currPage: String = ""
    var currUrl: String = ""

}
