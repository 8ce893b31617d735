/*
 * Throttles Glide preloads in two separate pools, video and image, each with a deque of running
 * tasks and a bounded deque of waiting ones. preload starts tasks while running slots remain and
 * merges a task whose URL is already running into that task. It queues the rest at the front of
 * the waiting deque. When a request ends, its listener calls loadEnd, which frees the slot and
 * starts the first waiting task. Duplicate detection relies on tasks being equal by URL, and each
 * result is delivered to the task and to every task merged into it.
 */
package com.allarel.dawn.aigc.videofeed.utils

import android.graphics.drawable.Drawable
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.allarel.dawn.aigc.base.utils.AppUtil
import java.util.concurrent.ConcurrentLinkedDeque

object GlidePreloadHelper {

    const val TAG = "GlidePreloadHelper"

    /**
     * Each pool may run three requests at once; at most three video tasks or five image tasks can
     * wait.
     */
    const val MAX_VIDEO_LOADING_SIZE = 3
    const val MAX_VIDEO_WAITING_SIZE = 3

    const val MAX_IMG_LOADING_SIZE = 3
    const val MAX_IMG_WAITING_SIZE = 5

    /**
     * Two tasks are equal when their URLs match, so find and remove on the deques treat same-URL
     * tasks as one request.
     */
    class ProLoadTask(val url: String, val block: (isSuccess: Boolean, drawable: Drawable?) -> Unit) {

        /**
         * Tasks merged into this one; each of their blocks gets this request's result.
         */
        var combineTasks: MutableList<ProLoadTask>? = null

        /**
         * Chooses the pool that loadEnd frees; it must be set before runTask.
         */
        var isVideo: Boolean = false

        override fun equals(other: Any?): Boolean {
            if (other != null && other is ProLoadTask) {
                return url == other.url
            }
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return url.hashCode()
        }

        /**
         * Both listener paths call loadEnd before the callbacks, so a waiting task may start
         * before the callbacks run; returning false leaves Glide's own handling in place.
         */
        fun runTask() {
            Glide.with(AppUtil.context).load(url)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.d(TAG, "onLoadFailed e=$e,model = $model")
                        loadEnd(this@ProLoadTask, isVideo)
                        block(false, null)
                        combineTasks?.forEach {
                            it.block(false, null)
                        }
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.d(TAG, "onResourceReady resource=$resource,model = $model")
                        loadEnd(this@ProLoadTask, isVideo)
                        block(true, resource)
                        combineTasks?.forEach {
                            it.block(true, resource)
                        }
                        return false
                    }

                }).preload()
        }

        /**
         * Flattens merges so each merged block is called once. For example, if A absorbs B, which
         * held C, then A's list becomes C, B and B's list is emptied.
         */
        fun setCombineTask(task: ProLoadTask) {
            if (combineTasks == null) {
                combineTasks = mutableListOf<ProLoadTask>()
            }

            if (task.combineTasks.isNullOrEmpty()) {
                combineTasks?.add(task)
            } else {
                task.combineTasks?.let {
                    combineTasks?.addAll(it)
                }
                combineTasks?.add(task)
                task.combineTasks?.clear()
            }
        }

    }

    val imgWaitingList = ConcurrentLinkedDeque<ProLoadTask>()
    val imgLoadingList = ConcurrentLinkedDeque<ProLoadTask>()

    val videoWaitingList = ConcurrentLinkedDeque<ProLoadTask>()
    val videoLoadingList = ConcurrentLinkedDeque<ProLoadTask>()

    /**
     * Walks the input in reverse and adds each task first, so the batch ends up at the front in
     * its input order. A same-URL waiting task moves to the front and absorbs the new one. When
     * the deque is full, its last task is dropped.
     */
    private fun addWaitingList(
        deque: ConcurrentLinkedDeque<ProLoadTask>,
        max: Int,
        datas: List<ProLoadTask>
    ) {
        datas.reversed().forEach { task ->
            deque.find { it == task }?.also { result ->
                deque.remove(result)
                deque.addFirst(result)
                result.setCombineTask(task)
            } ?: kotlin.run {
                if (deque.size == max) {
                    deque.removeLast()
                }
                deque.addFirst(task)
            }
        }
    }

    /**
     * Shares a lock with preload, so slot changes from listeners and new batches do not
     * interleave.
     */
    @Synchronized
    fun loadEnd(task: ProLoadTask, isVideo: Boolean) {
        Log.d(TAG, "loadEnd task=$task,isVideo = $isVideo")

        val loadingList = if (isVideo) videoLoadingList else imgLoadingList
        val waitingList = if (isVideo) videoWaitingList else imgWaitingList

        val result = loadingList.remove(task)
        Log.d(TAG, "loadEnd task=$task,isVideo = $isVideo,result=$result,waitingList=$waitingList")
        // While the pool still holds more than three running tasks, no waiting task is promoted.
        if (loadingList.size > MAX_VIDEO_LOADING_SIZE) {
            Log.e(TAG, "loadEnd loading list size error ${loadingList.size}")
            return
        }
        if (waitingList.isEmpty()) {
            return
        }

        // 把等待队列的第一个任务移入加载队列
        waitingList.removeFirst().let {
            it.isVideo = isVideo
            loadingList.add(it)
            it.runTask()
        }
    }

    @Synchronized
    fun preload(tasks: List<ProLoadTask>, isVideo: Boolean) {
        Log.d(TAG, "preload isVideo=$isVideo,tasks = $tasks")

        val loadingList = if (isVideo) videoLoadingList else imgLoadingList
        val waitingList = if (isVideo) videoWaitingList else imgWaitingList
        val maxLoadingSize = if (isVideo) MAX_VIDEO_LOADING_SIZE else MAX_IMG_LOADING_SIZE
        val maxWaitingSize = if (isVideo) MAX_VIDEO_WAITING_SIZE else MAX_IMG_WAITING_SIZE

        Log.d(TAG, "preload loadingList=$loadingList,waitingList = $waitingList")
        val doLoadingList = mutableListOf<ProLoadTask>()
        val waitLoadingList = mutableListOf<ProLoadTask>()

        // For example, with one task running and a limit of three, the first two new tasks start
        // and the rest wait.
        tasks.forEach { task ->
            loadingList.find { it == task }?.also { result ->
                result.setCombineTask(task)
            } ?: kotlin.run {
                if (maxLoadingSize > loadingList.size + doLoadingList.size) {
                    doLoadingList.add(task)
                } else {
                    waitLoadingList.add(task)
                }
            }
        }
        Log.d(TAG, "preload doLoadingList=$doLoadingList,waitLoadingList = $waitLoadingList")

        addWaitingList(waitingList, maxWaitingSize, waitLoadingList)
        Log.d(TAG, "preload loadingList=$loadingList,waitingList = $waitingList")


        // Added before runTask, so a request that completes at once still finds its task in the
        // running deque when loadEnd removes it.
        loadingList.addAll(doLoadingList)
        doLoadingList.forEach {
            it.isVideo = isVideo
            it.runTask()
        }
    }
}
