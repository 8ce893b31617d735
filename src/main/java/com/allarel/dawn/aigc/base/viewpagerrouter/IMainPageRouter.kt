/*
 * Declares one contract for showing a page described by an IPageBean.
 */
package com.allarel.dawn.aigc.base.viewpagerrouter

import com.didi.drouter.page.IPageBean

interface IMainPageRouter {
    fun showPage(bean: IPageBean)
}
