/*
 * Static entry point that passes straight through to TimeUtil.gaiTime.
 */
package com.allarel.dawn.aigc.base.utils

object TimeFormatUtil {

    /** 消息时间：刚刚、几分钟前、几小时前、日期 */
    @JvmStatic
    fun format(time: Long?): String = TimeUtil.gaiTime(time)
}
