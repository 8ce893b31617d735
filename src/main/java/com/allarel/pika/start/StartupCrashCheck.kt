/*
 * Main-process startup task that constructs a CrashChecker with the app context and the MMKV
 * instance, relying on onCreate having set both up earlier.
 */
package com.allarel.pika.start

import com.allarel.dawn.aigc.base.checker.CrashChecker
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.MMkvUtils

class StartupCrashCheck : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    override fun runTask() {
        // The checker is not stored; only its construction runs.
        CrashChecker(
            AppUtil.context,
            MMkvUtils.getMmKv()
        )
    }

    override fun getStartUpName(): String = "startup_crash_checker"
    override fun getStartUpId(): Int = R.id.start_task_id_crash_checker

}
