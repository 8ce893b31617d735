/*
 * Base for startup steps that must run only in suitable processes. Callers invoke doTask, which
 * classifies the current process and calls runTask when it is the main process or when the
 * subclass accepts that process type. Subclasses also supply a name and an id resource. The thread
 * hooks default to the UI thread and a background thread.
 */
package com.allarel.pika.start

import androidx.annotation.IdRes

import com.allarel.dawn.aigc.base.utilcode.util.ProcessUtils
import com.allarel.dawn.aigc.base.utilcode.util.Utils

import org.qiyi.basecore.taskmanager.RunningThread

/**
 * Startup
 */
abstract class BaseStartupTask {
    companion object {
        const val PROCESS_MAIN = 0
        const val PROCESS_CORE = 1

        // Resolved once when the class is loaded
        @JvmStatic
        val processName: String? = ProcessUtils.getCurrentProcessNameByAms()
    }

    fun doTask() {
        val processType = processType
        if (processType == PROCESS_MAIN || canRunInChildProcess(processType)) {
            runTask()
        }
    }

    /**
     * A name equal to the package name means main, and a name containing ':core' means core. Any
     * other name, or a null name, falls back to main.
     */
    private val processType: Int
        get() {
            processName?.let { processName ->
                return if (Utils.getApp().getPackageName() == processName) {
                    PROCESS_MAIN
                } else if (processName.contains(":core")) {
                    PROCESS_CORE
                } else {
                    PROCESS_MAIN
                }
            }
            return PROCESS_MAIN
        }

    abstract fun canRunInChildProcess(processType: Int): Boolean

    abstract fun runTask()

    open fun getRunningThread(): RunningThread = RunningThread.UI_THREAD_SYNC

    open fun getStartUpRunningThread(): RunningThread = RunningThread.BACKGROUND_THREAD

    abstract fun getStartUpName(): String

    @IdRes
    abstract fun getStartUpId(): Int
}
