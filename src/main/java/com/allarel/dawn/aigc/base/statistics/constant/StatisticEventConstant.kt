/*
 * Keys for event parameters; page_url maps to "url", not to its own name.
 */
package com.allarel.dawn.aigc.base.statistics.constant

object StatisticEventConstant {
    //业务参数信息定义
    const val element_content = "element_content"//元素描述
    const val page_url = "url" //当前页面地址
    const val page_name = "page_name"

}
