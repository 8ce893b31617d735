/*
 * Sets up SLS logging by calling SLSUtil.onCreate(true), in the main process only.
 */
package com.allarel.pika.start

import com.allarel.dawn.aigc.base.utils.SLSUtil
import com.allarel.pika.R
import org.qiyi.basecore.taskmanager.RunningThread

class StartupSls : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    /**
     * Unlike the other tasks, this overrides getRunningThread instead of getStartUpRunningThread,
     * returning synchronous UI-thread execution.
     */
    override fun getRunningThread(): RunningThread {
        return RunningThread.UI_THREAD_SYNC
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_sl
    }

    override fun getStartUpName(): String {
        return "startup_sls"
    }

    override fun runTask() {
        SLSUtil.onCreate(true)
    }

    companion object {
        private const val TAG = "StartupSls"
    }
}
