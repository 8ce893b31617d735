/*
 * Process-wide mutable holder for the previous page name, null until assigned.
 */
package com.allarel.dawn.aigc.base.statistics.page

/** 记录上一个页面 */
object PageLife {
    var lastPage: String? = null


}
