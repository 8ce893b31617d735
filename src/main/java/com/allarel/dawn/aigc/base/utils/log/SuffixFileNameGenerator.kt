/*
 * Takes xlog's date-based log file name unchanged and appends ".log".
 */
package com.allarel.dawn.aigc.base.utils.log

import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator

class SuffixFileNameGenerator : DateFileNameGenerator() {

    override fun generateFileName(logLevel: Int, timestamp: Long): String {
        return super.generateFileName(logLevel, timestamp)+".log"
    }
}
