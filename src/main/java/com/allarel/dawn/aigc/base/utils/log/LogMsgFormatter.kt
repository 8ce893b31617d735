/*
 * Replaces the xlog border formatter with plain joining. Non-null, non-empty segments are joined
 * with single spaces, and an empty array gives "". A space follows each kept segment except the
 * last index, so ["a", ""] yields "a ".
 */
package com.allarel.dawn.aigc.base.utils.log

import com.elvishew.xlog.formatter.border.BorderFormatter

class LogMsgFormatter : BorderFormatter {
    override fun format(segments: Array<String?>?): String {
        if (segments.isNullOrEmpty()) {
            return ""
        }
        val builder: StringBuilder = StringBuilder()
        var i = 0
        val N: Int = segments.size - 1
        while (true) {
            val field = segments[i]
            if (!(field == null || field.isEmpty())) {
                builder.append(field)
                if (i != N) {
                    builder.append(" ")
                }
            }
            if (i == N) {
                break
            }
            i++
        }
        return builder.toString()
    }
}
