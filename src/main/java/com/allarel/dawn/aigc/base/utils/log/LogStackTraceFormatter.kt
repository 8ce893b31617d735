/*
 * Formats a stack trace as "fileName:lineNumber" taken from the first element only. A null or
 * empty array renders as "null:null".
 */
package com.allarel.dawn.aigc.base.utils.log

import com.elvishew.xlog.formatter.stacktrace.StackTraceFormatter

class LogStackTraceFormatter : StackTraceFormatter {
    override fun format(data: Array<out StackTraceElement?>?): String {
        var element: StackTraceElement? = null
        if (data?.isNotEmpty() == true) {
            element = data[0]
        }
        val fileName = element?.fileName
        val lineNumber = element?.lineNumber
        val clazz = element?.className
        return "$fileName:$lineNumber"
    }
}
