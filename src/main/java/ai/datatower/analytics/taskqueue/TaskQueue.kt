package ai.datatower.analytics.taskqueue

import ai.datatower.analytics.utils.LogUtils
import android.os.Handler
import android.os.HandlerThread

/**
 * The SDK's one worker thread: tasks run one at a time, in the order they were given. The thread
 * has a Looper, so the SDK's own handlers (LooperHelper) run on it too.
 */
class TaskQueue private constructor() {
    private val thread = HandlerThread("DataTower-TaskQueue").apply { start() }
    private val handler = Handler(thread.looper)

    /** Runs task on the queue thread; an exception is logged and the queue goes on. */
    fun execute(task: () -> Unit) {
        handler.post {
            try {
                task()
            } catch (e: Exception) {
                LogUtils.e(e)
            }
        }
    }

    companion object {
        private val instance: Lazy<TaskQueue> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskQueue() }

        fun getInstance(): TaskQueue {
            return instance.value
        }
    }
}
