/*
 * Prefetches media URLs into an ExoPlayer cache in the background, with at most two tasks counted
 * as running at once. preload() strips the query string to form a cache key, records key→real URL
 * in urlCache, appends the key to concurrentLinkedQueue and calls startPreload. startPreload turns
 * queued keys into PreloadTask runnables on a thread pool while preloadingCache holds fewer than
 * two entries. Each task removes itself from preloadingCache and calls startPreload again when its
 * writer reports an end position, when it throws, when closeDataSource runs, or when the 15-second
 * check finds it unfinished. When the queue and the running set are both empty, onPreloadListener
 * is told.
 */
package com.allarel.dawn.aigc.media.exo.cache

import android.text.TextUtils
import com.allarel.dawn.aigc.base.utilcode.util.NetworkUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CacheUtil private constructor() {

    /**
     * Five threads, but a task leaves preloadingCache as soon as its end position is reported
     * while its writer may keep going, so more than two threads can be busy.
     */
    private val executeService: ExecutorService by lazy {
        Executors.newFixedThreadPool(5)
    }

    //线程安全hash
    val urlCache: ConcurrentHashMap<String, String> = ConcurrentHashMap()

    /**
     * Running tasks keyed by the real URL, query string included, not by the cache key; tasks
     * remove their own entries.
     */
    val preloadingCache: ConcurrentHashMap<String, PreloadTask> = ConcurrentHashMap()

    /**
     * Holds cache keys that are waiting to start, or the whole URL when it has no query. preload()
     * trims it to at most two entries.
     */
    val concurrentLinkedQueue: ConcurrentLinkedQueue<String> by lazy {
        ConcurrentLinkedQueue()
    }

    /**
     * Read only to log the interval between task starts.
     */
    @Volatile
    private var lasPreloadTime = System.currentTimeMillis()

    /**
     * Synchronized because tasks call this from pool and timer threads, and two calls could
     * otherwise both pass the size-below-two check.
     */
    @Synchronized
    fun startPreload(isTaskStart: Boolean = false) {
        try {
            if (concurrentLinkedQueue.isEmpty() && preloadingCache.isEmpty()) {
                Logger.i(TAG, "startPreload() onNoPreload")
                onPreloadListener?.onNoPreload()
                return
            }
            // Example: one task running and keys k1, k2 queued starts k1 only, since
            // preloadingCache then holds two entries.
            while (!concurrentLinkedQueue.isEmpty() && preloadingCache.size < 2) {
                val cacheUrl: String? = concurrentLinkedQueue.poll() //队列中存放的是缓存key
                //查询真实的URL
                val newUrl = urlCache[cacheUrl]
                val preloadTask = PreloadTask(newUrl ?: "", preloadingCache, urlCache)
                preloadingCache[newUrl ?: ""] = preloadTask
                executeService.execute(preloadTask)
                val elapsed = System.currentTimeMillis()
                val res = elapsed - lasPreloadTime
                Logger.i(
                    TAG,
                    "preload  isTaskStart = $isTaskStart    preloadingCache.size = ${preloadingCache.size}    concurrentLinkedQueue size = ${concurrentLinkedQueue.size}     interval = $res   newUrl = $newUrl"
                )
                lasPreloadTime = elapsed
            }
        } catch (e: Exception) {
            Logger.e(TAG, "startPreload() e = $e")
        }

    }

    /**
     * 关闭执行线程
     * */
    fun closePreload(url: String) {
        try {
            // Pass the full URL with its query, because preloadingCache is keyed by the real URL.
            val task = preloadingCache[url]
            if (task != null) {
                task.closeDataSource()
            }
        } catch (e: Exception) {
        }
    }


    /***
     * 判断url是否存在
     * */
    fun isContainKey(url: String): Boolean {
        // Example: "h/v.mp4?t=1" checks "h/v.mp4" and the full string. A URL ending in "?" splits
        // into two parts, so its key is the part before it.
        var newUrl: String? = null
        if (url.contains("?")) {
            val splitArray = url.split("?")
            if (splitArray.isNotEmpty() && splitArray.size > 1) {
                newUrl = splitArray[0]
            }
        } else {
            newUrl = url
        }
        return urlCache.containsKey(newUrl ?: "") || urlCache.containsKey(url)
    }

    /**
     * True only when nothing is queued or running, the URL has a query and its stripped key is
     * unknown; a URL without "?" always gives false.
     */
    fun isNeedPreload(url: String): Boolean {
        if (concurrentLinkedQueue.isEmpty() && preloadingCache.isEmpty()) {
            if (url.contains("?")) {
                val splitArray = url.split("?")
                if (splitArray.isNotEmpty() && splitArray.size > 1) {
                    val newUrl = splitArray[0]
                    return !urlCache.containsKey(newUrl)
                }
            }
        }
        return false
    }

    /**
     * 预加载逻辑
     * */
    fun preload(url: String) {
        try {
            if (!NetworkUtils.isConnected()) {
                Logger.w(TAG, "NetworkUtils is not connected")
                return
            }
            if (url.isEmpty()) {
                Logger.i(TAG, "preload() url is null or empty")
                return
            }
            val originUrl = url
            var cacheKey: String? = url
            // The key is null only when split yields fewer than two parts; that null later makes
            // the URL itself the key.
            if (cacheKey!!.contains("?")) {
                val splitArray = cacheKey.split("?")
                cacheKey = if (splitArray.isNotEmpty() && splitArray.size > 1) {
                    splitArray[0]
                } else {
                    null
                }
            }
            //保存url和真实URL的缓存关系
            val isContainKey = urlCache.containsKey(cacheKey ?: "") || urlCache.containsKey(originUrl)
            if (!isContainKey) {
                if (TextUtils.isEmpty(cacheKey)) {
                    urlCache[originUrl] = originUrl
                    concurrentLinkedQueue.offer(originUrl)
                } else {
                    urlCache[cacheKey ?: ""] = originUrl
                    concurrentLinkedQueue.offer(cacheKey)
                }
                //控制队列中过多的url缓存
                if (concurrentLinkedQueue.size > 2) {
                    val oldKey = concurrentLinkedQueue.poll()
                    urlCache.remove(oldKey)
                }
            } else {
                return
            }
            startPreload()
        } catch (e: Exception) {
            Logger.e(TAG, "preload() e = $e")
        }
    }

    companion object {

        private const val CACHE_SIZE: Int = 1024 * 1024
        const val TAG = "CacheUtil"

        /**
         * Lazily built, synchronized singleton; PreloadTask reaches the scheduler through it to
         * start the next URL.
         */
        val instance: CacheUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CacheUtil()
        }
    }

    /**
     * Shares both maps with the CacheUtil instance, so removing its own entry here frees a slot
     * there.
     */
    class PreloadTask(val url: String, val preloadingCache: ConcurrentHashMap<String, PreloadTask>, val urlCache: ConcurrentHashMap<String, String>) :
        Runnable {

        @Volatile
        private var cacheWriter: CacheWriter? = null

        @Volatile
        var isEnd: Boolean = false

        @Volatile
        private var dataSource: CacheDataSource? = null

        private val timer: Timer by lazy {
            Timer()
        }

        /**
         * Frees the slot, stops the writer and the timer, then pulls the next queued URL.
         */
        @Synchronized
        fun closeDataSource() {
            Logger.i(TAG, "closeDataSource()")
            try {
                preloadingCache.remove(url)
                cacheWriter?.cancel()
                timer.cancel()
                instance.startPreload(true)
            } catch (e: Exception) {
            }
        }

        override fun run() {
            try {
                var cacheKey: String? = url
                if (cacheKey!!.contains("?")) {
                    val splitArray = cacheKey.split("?")
                    cacheKey = if (splitArray.isNotEmpty() && splitArray.size > 1) {
                        splitArray[0]
                    } else {
                        null
                    }
                }
                Logger.i(CacheUtil.TAG, "PreloadTask() url = $url")
                Logger.d(CacheUtil.TAG, "PreloadTask() customKey = $cacheKey")
                // Using the stripped URL as custom cache key lets the same media with different
                // query strings share one cache entry; without a query, the key given to DataSpec
                // is empty.
                val mediaItem = if (TextUtils.isEmpty(cacheKey)) {
                    MediaItem.fromUri(url)
                } else {
                    MediaItem.Builder().setUri(url).setCustomCacheKey(cacheKey).build()
                }
                val dataSpec = DataSpec.Builder()
                    .setUri(mediaItem.localConfiguration!!.uri)
                    .setKey(mediaItem.localConfiguration?.customCacheKey ?: "")
                    .setFlags(DataSpec.FLAG_ALLOW_CACHE_FRAGMENTATION)
                    .build()
                dataSource = ExoplayerCachePool.instance.cacheDataSourceFactor.createDataSource()
                val startTime = System.currentTimeMillis()
                cacheWriter = CacheWriter(dataSource, dataSpec, null, object : CacheWriter.ProgressListener {
                    override fun onProgress(
                        contentLength: Long, bytesCached: Long, newBytesCached: Long
                    ) {
                    }

                    // The slot is freed here, before the writer finishes, and isEnd then keeps the
                    // timer from freeing it a second time.
                    override fun onRequestEndPosition(endPosition: Long) {
                        Logger.i(
                            CacheUtil.TAG,
                            "onRequestEndPosition() costTime = ${System.currentTimeMillis() - startTime}  endPosition = $endPosition   url = $url"
                        )
                        preloadingCache.remove(url)
                        instance.startPreload(true)
                        isEnd = true
                    }
                })

                // The check runs 15s after the download starts. The timer cancels itself at the end
                // of that run, so it checks only once.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            // Only an unfinished task is cancelled; either way the timer stops
                            // after this first run.
                            if (!isEnd) {
                                Logger.i(CacheUtil.TAG, "Timer count 15s and cancel cacheWriter")
                                preloadingCache.remove(url)
                                instance.startPreload(true)
                                cacheWriter?.cancel()
                            }
                            timer.cancel()
                        } catch (e: Exception) {
                        }
                    }
                }, 15 * 1000, 15 * 1000)
                // Once cache() returns, the timer is cancelled so the 15-second check cannot act
                // on a finished task.
                cacheWriter?.cache()
                timer.cancel()
            } catch (e: Exception) {
                // A failure also frees the slot and starts the next URL, so a broken download does
                // not block the queue.
                Logger.e(TAG, "exception = $e")
                timer.cancel()
                preloadingCache.remove(url)
                instance.startPreload(true)
            }
        }
    }

    /**
     * Called from startPreload when nothing is queued or running.
     */
    interface OnPreloadListener {
        //当缓存任务执行完毕后,判断当前是否需要预加载
        fun onNoPreload()
    }

    /**
     * Set by the caller; startPreload calls it on every pass that finds the queue and the running
     * set empty.
     */
    public var onPreloadListener: OnPreloadListener? = null
}
