package com.allarel.pika.start

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.admob.AdMobManager
import com.allarel.pika.R
import org.qiyi.basecore.taskmanager.RunningThread

class StartupDelay : BaseStartupTask() {
    override fun canRunInChildProcess(processType: Int): Boolean {
        return false
    }

    override fun getStartUpId(): Int {
        return R.id.start_task_id_delay
    }

    override fun getStartUpName(): String {
        return "startup_delay"
    }

    override fun getStartUpRunningThread(): RunningThread {
        return RunningThread.UI_THREAD_SYNC
    }

    /**
     * Called synchronously on the UI thread, so the work is handed to a background executor to
     * keep the main thread free.
     */
    override fun runTask() {
        Logger.i(TAG, "runTask: ")
        AppUtil.executorBackground {
            Logger.i(TAG, "runTask deal: ")
            // Temp ASR cleanup and AdMob init run in this order on the same background task. A
            // failure in the first would skip the second.
            // clearAsrTmp() (scene/chat/tts) runs once tts is in the build
            AdMobManager.tryApplicationInit()
        }
    }

    companion object {
        private const val TAG = "StartupDelay"
    }
}
