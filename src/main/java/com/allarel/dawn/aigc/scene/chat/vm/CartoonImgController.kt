/*
 * Downloads the first nine cartoon image URLs of a chat message through Glide and reports one
 * overall result per message. Each download reports into its task, which records a state per index
 * and, once none is pending, fixes a final state and invokes the waiting callbacks once. The
 * shared tasks map decides which task is current, and results from a replaced or removed task are
 * ignored.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.scene.chat.cache.MessageEntity
import com.allarel.dawn.aigc.scene.chat.cache.getCartoonImages
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class CartoonImgController {
    companion object {
        /**
         * The minimum number of usable URLs a message needs, and also the exact number that is
         * downloaded.
         */
        const val REQUIRED_CARTOON_COUNT = 9

        // 任务状态
        const val STATE_PENDING = 0
        const val STATE_SUCCESS = 1
        const val STATE_FAIL = -1
    }

    private inner class CartoonDownloadTask(
        val messageId: String,
        val urls: List<String>
    ) {
        /**
         * Files by URL index; an entry stays null until the download at that index succeeds.
         */
        private val fileList = MutableList<File?>(urls.size) { null }

        /**
         * Null while downloads are running; set once to STATE_SUCCESS or STATE_FAIL on completion,
         * or to STATE_FAIL by cancel.
         */
        @Volatile
        private var state: Int? = null

        private val downloadStates = MutableList(urls.size) { STATE_PENDING }
        private val targets = CopyOnWriteArrayList<CustomTarget<File>>()
        private val callbacks = CopyOnWriteArrayList<(Int) -> Unit>()

        // region ===== 生命周期 =====
        fun downloadAll() {
            urls.forEachIndexed { index, url ->
                download(url, index)
            }
        }

        /**
         * Drops waiting callbacks without invoking them; the two-argument remove leaves the map
         * untouched if a newer task has already replaced this one.
         */
        fun cancel() {
            targets.forEach {
                Glide.with(AppUtil.getContext()).clear(it)
            }
            targets.clear()
            state = STATE_FAIL
            callbacks.clear()

            // 只有仍然是当前任务，才允许清除 tasks
            tasks.remove(messageId, this)
        }

        fun clearCallbacks() {
            callbacks.clear()
        }
        // endregion

        //region ===== 下载逻辑 =====
        private fun download(url: String, index: Int) {
            val target = object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    fileList[index] = resource
                    markDownloaded(index, true)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    markDownloaded(index, false)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            }

            targets.add(target)

            Glide.with(AppUtil.getContext()).downloadOnly()
                .load(url)
                .into(target)
        }

        fun snapshotFiles(): List<File?> = fileList.toList()

        @Synchronized
        private fun markDownloaded(index: Int, success: Boolean) {
            // Results that arrive after the final state is set, or for a task that is no longer
            // current, are dropped.
            if (state != null) return
            if (!isCurrent()) return

            if (!success) {
                Logger.d("CartoonImgController", "cartoon download failed: msg=$messageId,index=$index")
            }

            downloadStates[index] = if (success) STATE_SUCCESS else STATE_FAIL
            notifyIfComplete()
        }
        // endregion

        private fun isCurrent(): Boolean {
            return tasks[messageId] === this
        }

        // region ===== 状态 & 回调 =====
        fun isFinished(): Boolean = state != null

        private fun notifyIfComplete() {
            // 还有 pending，不通知
            if (downloadStates.contains(STATE_PENDING)) return

            // Example: eight successes and one failure give STATE_FAIL once the ninth index
            // settles; nine successes give STATE_SUCCESS.
            val result = if (downloadStates.contains(STATE_FAIL)) {
                STATE_FAIL
            } else {
                STATE_SUCCESS
            }

            // The state is set before callbacks run, so a later onFinished call is answered at
            // once rather than queued.
            state = result
            // 先复制回调列表，再调用回调
            val callbacksCopy = callbacks.toList()

            // 完成后立即释放
            callbacks.clear()
            targets.clear()

            // 再回调
            callbacksCopy.forEach { it(result) }
        }

        fun onFinished(callback: (Int) -> Unit) {
            state?.let {
                callback(it)
                return
            }
            callbacks.add(callback)
        }
        // endregion
    }

    /**
     * Maps each message id to its current task; isCurrent compares a task against this entry.
     */
    private val tasks = ConcurrentHashMap<String, CartoonDownloadTask>()

    // ================= 任务入口 =================
    fun addCartoonImgTask(msg: MessageEntity) {
        val msgId = msg.messageId
        if (msgId.isEmpty()) return

        val output = msg.imgOutPut ?: return
        val imgs = output.getCartoonImages() ?: return
        if (imgs.size < REQUIRED_CARTOON_COUNT) return

        // Null and blank URLs are removed after the size check, so ten images with one blank URL
        // still pass.
        val urls = imgs.mapNotNull { it.url }.filter { it.isNotBlank() }
        if (urls.size < REQUIRED_CARTOON_COUNT) return

        Logger.d("CartoonImgController", "addCartoonImgTask: $msgId")

        val cartoonUrls = urls.take(REQUIRED_CARTOON_COUNT)

        tasks[msgId]?.let { old ->
            if (!old.isFinished()) old.cancel()
        }

        // The task is stored before downloads start, so isCurrent already holds when the first
        // result arrives.
        CartoonDownloadTask(msgId, cartoonUrls.take(REQUIRED_CARTOON_COUNT))
            .also { tasks[msgId] = it }
            .downloadAll()
    }

    // ================= 查询 =================
    fun getCartoonImageFiles(msgId: String): List<File?>? = tasks[msgId]?.snapshotFiles()

    /**
     * An unknown id is answered with STATE_FAIL immediately.
     */
    fun getImgTaskState(msgId: String, callback: (Int) -> Unit) {
        val task = tasks[msgId]
        if (task == null) {
            callback(STATE_FAIL)
            return
        }
        task.onFinished(callback)
    }

    fun hasTask(msgId: String): Boolean = tasks.containsKey(msgId)

    /**
     * The removed task is no longer current, so its later results are ignored and its queued
     * callbacks never fire.
     */
    fun removeTask(msgId: String) {
        tasks.remove(msgId)?.apply {
            clearCallbacks()
        }
    }
}
