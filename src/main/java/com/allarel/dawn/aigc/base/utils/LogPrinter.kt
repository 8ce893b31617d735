/*
 * Sends each xlog line at INFO or above to Crashlytics as "tag,msg", but only while
 * Logger.fireBaseLogAble is true; otherwise the line is dropped.
 */
package com.allarel.dawn.aigc.base.utils

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.printer.Printer
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

class LogPrinter : Printer {
    override fun println(logLevel: Int, tag: String?, msg: String?) {
        if (Logger.fireBaseLogAble && logLevel >= LogLevel.INFO) {
            Firebase.crashlytics.log("$tag,$msg")
        }
    }
}
