/*
 * Holds two lazily created shared caches: a string map and a ten-entry bitmap LRU cache.
 */
package com.allarel.dawn.aigc.videofeed.utils

/**
 * 帧图缓存
 */
object FrameBitmapCache {

    val glideUrlCahce: MutableMap<String, String> by lazy {
        mutableMapOf<String, String>()
    }
    // 预览图缓存
    val frameLRUCache: FrameLRUCache by lazy {
        FrameLRUCache(10)
    }
}
