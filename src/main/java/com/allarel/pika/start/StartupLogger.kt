/*
 * Initializes Logger in the main process, on the base task's default thread; runTask does nothing
 * else.
 */
package com.allarel.pika.start

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.pika.R

class StartupLogger : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false;
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_logger
    }

    override fun getStartUpName(): String {
        return "startup_logger";
    }

    override fun runTask() {
        Logger.init()
    }
}
