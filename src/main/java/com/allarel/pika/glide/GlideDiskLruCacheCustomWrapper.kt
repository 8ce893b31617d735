/*
 * Glide disk LRU cache whose get, put and delete first rewrite the key's GlideUrl source through
 * AppUtil.getGlideCacheUrl, so URLs that map to the same cache URL share one entry.
 */
package com.allarel.pika.glide

import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.model.GlideUrl
import com.allarel.dawn.aigc.base.utilcode.util.ReflectUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import java.io.File

class GlideDiskLruCacheCustomWrapper(directory: File, maxSize: Long) : DiskLruCacheWrapper(directory, maxSize) {
    /**
     * Changes the caller's key object in place by reflection, setting its sourceKey field. Keys
     * whose sourceKey is not a GlideUrl are left alone.
     */
    private fun convertKey(key: Key) {
        val reflectKey = ReflectUtils.reflect(key)
        val sourceKey = reflectKey.field("sourceKey").get()
        if (sourceKey != null && sourceKey is GlideUrl) {
            var old = sourceKey.toStringUrl()
            val new = AppUtil.getGlideCacheUrl(old)
            if (old != new) {
                reflectKey.field("sourceKey", GlideUrl(new.toString()))
            }
        }
    }

    override fun delete(key: Key) {
        // Converting before the super call makes the cache operation use the rewritten key.
        convertKey(key)
        super.delete(key)
    }

    override fun get(key: Key): File? {
        convertKey(key)
        return super.get(key)
    }

    override fun put(key: Key, writer: DiskCache.Writer) {
        convertKey(key)
        super.put(key, writer)
    }
}
