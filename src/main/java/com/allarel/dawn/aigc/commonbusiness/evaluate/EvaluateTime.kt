/*
 * Computes the three-month cutoff and the day-change test that limit the rating prompt, and stores
 * the last prompt time per user in MMKV.
 */
package com.allarel.dawn.aigc.commonbusiness.evaluate

import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.MMkvUtils

import java.util.Calendar

object EvaluateTime {
    private const val LAST_EVALUATE_TIME_KEY = "last_evaluate_time_key"

    fun getTimestampThreeMonthsAgo(): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Calendar pins the day to the end of the month, so three months before May 31 is the last
        // day of February.
        calendar.add(Calendar.MONTH, -3)
        return calendar.timeInMillis
    }

    fun areTimestampsCrossingMidnight(timestamp1: Long, timestamp2: Long): Boolean {
        // Days are counted from the epoch in UTC, so the boundary is UTC midnight, not local
        // midnight; 86_399_999 and 86_400_000 give days 0 and 1, hence true.
        val oneDay: Long = 24 * 60 * 60 * 1000

        val days1 = timestamp1 / oneDay
        val days2 = timestamp2 / oneDay

        return days1 != days2
    }


    /**
     * Returns 0 when nothing is stored for this user.
     */
    fun getLastEvaluateTime(): Long {
        val userId = AccountManager.getUserInfo()?.id ?: ""
        return MMkvUtils.mmKv.getLong(LAST_EVALUATE_TIME_KEY + "_" + userId,0L)
    }

    fun setLastEvaluateTime(time:Long) {
        val userId = AccountManager.getUserInfo()?.id ?: ""
        MMkvUtils.mmKv.putLong(LAST_EVALUATE_TIME_KEY+ "_" + userId,time)
    }

}
