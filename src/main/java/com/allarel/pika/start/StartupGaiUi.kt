/*
 * Registers an id and name and runs synchronously on the UI thread in the main process only, but
 * its runTask does no work.
 */
package com.allarel.pika.start

import com.allarel.pika.R
import org.qiyi.basecore.taskmanager.RunningThread

class StartupGaiUi : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_gai_ui
    }

    override fun getStartUpName(): String {
        return "startup_gai_ui"
    }

    override fun getStartUpRunningThread(): RunningThread {
        return RunningThread.UI_THREAD_SYNC
    }

    override fun runTask() {}
}
