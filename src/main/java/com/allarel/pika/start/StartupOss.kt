/*
 * Registers the OSS startup id and name for the main process only; runTask is empty, so running it
 * has no effect.
 */
package com.allarel.pika.start

import com.allarel.pika.R

class StartupOss : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_oss
    }

    override fun getStartUpName(): String {
        return "startup_oss"
    }

    override fun runTask() {
    }
}
