/*
 * Time text helpers; formatRemaining builds a countdown from string resources read through
 * AppUtil.context.
 */
package com.allarel.dawn.aigc.base.utils

import com.allarel.dawn.aigc.base.R
import java.util.concurrent.TimeUnit

object TimeFormatter {

    @JvmStatic
    fun format(time: Long?): String = TimeUtil.gaiTime(time)

    /** 年月日，如 2024.05.01 */
    @JvmStatic
    fun formatDate(time: Long): String = TimeUtil.timeFormat(time, "yyyy.MM.dd")

    /** 从 [current] 到 [end]（毫秒）的剩余时间，只显示最大的单位：天，或时分，或分 */
    @JvmStatic
    fun formatRemaining(current: Long, end: Long): String {
        // An end time in the past clamps to zero, which falls through to the minutes string with
        // 0.
        val left = (end - current).coerceAtLeast(0)
        val days = TimeUnit.MILLISECONDS.toDays(left)
        // The modulo keeps only the remainder. For example, 90,000,000 ms is 1 day, so the day
        // branch wins. 5,400,000 ms gives hours 1 and minutes 30.
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        val context = AppUtil.context
        return when {
            days > 0 -> context.getString(R.string.Bounty_countdown_day_210, days.toInt())
            hours > 0 -> context.getString(R.string.Bounty_countdown_hour_210, hours.toInt(), minutes.toInt())
            else -> context.getString(R.string.Bounty_countdown_min_210, minutes.toInt())
        }
    }
}
