/*
 * Tells whether a TextView cut its text with an end ellipsis by checking whether the laid-out
 * lines stop before the text does.
 */
package com.allarel.dawn.aigc.base.utils

import android.text.TextUtils
import android.widget.TextView

fun TextView.isEllipsize(): Boolean {
    try {
        val text = this.text.toString()
        val layout = this.layout
        if (layout != null && ellipsize == TextUtils.TruncateAt.END) {
            val lineCount = layout.lineCount
            if (lineCount > 0) {
                // 比较最后一行的结束位置与文本总长度
                val lastLineEnd = layout.getLineEnd(lineCount - 1)
                val lastLineStart = layout.getLineStart(lineCount - 1)
                val lastLineText = text.substring(lastLineStart, lastLineEnd)

                // With text length 50 and the last line ending at 30, this gives true. No layout,
                // another ellipsize mode or any exception gives false.
                if (lastLineEnd < text.length && text[lastLineEnd - 1] != '\n') {
                    return true
                }
            }
        }
    } catch (_: Exception) {
    }
    return false
}
