/*
 * Keeps at most cacheSize bitmaps in access order and evicts the least recently used one,
 * recycling its pixels, when an insert pushes the size past the limit.
 */
package com.allarel.dawn.aigc.videofeed.utils

import android.graphics.Bitmap
import com.allarel.dawn.aigc.base.utils.Logger

/**
 * 预览图缓存
 */
class FrameLRUCache(
    private val cacheSize: Int
) : LinkedHashMap<String, Bitmap>(16, 0.75f, true) {

    companion object {
        private const val TAG = "FrameLRUCache"
    }

    /**
     * LinkedHashMap calls this after each insert; with access order on, the eldest entry is the
     * least recently read or written. For example, with cacheSize 10 the 11th entry makes this
     * return true.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Bitmap>): Boolean {
        Logger.i(TAG, "removeEldestEntry()")

        try {
            val bitmap = eldest.value
            // Recycles only when eviction will follow, so a bitmap still in the map is never
            // recycled here.
            if (size > cacheSize && bitmap != null && !bitmap.isRecycled) {
                Logger.i(TAG, "removeEldestEntry() recycle() bitmap")
                bitmap.recycle() // 手动回收内存
            }
        } catch (e: Exception) {
            // 回收失败时忽略
        }


        return size > cacheSize
    }

}
