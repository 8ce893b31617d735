/*
 * Builds Glide's disk cache. The constructor resolves the directory under the app cache dir. build
 * creates that directory if needed and wraps it in GlideDiskLruCacheCustomWrapper, returning null
 * when no usable directory exists.
 */
package com.allarel.pika.glide

import android.content.Context
import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

class GlideDiskCacheFactory : DiskCache.Factory {
    private var diskCacheSize = 0L
    private var cacheDirectory : File? = null

    @JvmOverloads
    constructor(context: Context, diskCacheSize: Long = (250L * 1024L * 1024L)) : this(context, "image_manager_disk_cache",diskCacheSize)

    constructor(context: Context,
                diskCacheName: String?, diskCacheSize: Long) {
        this.diskCacheSize = diskCacheSize
        val cacheDir = context.cacheDir
        if (cacheDir != null) {
            cacheDirectory = if (diskCacheName != null) {
                File(cacheDir, diskCacheName)
            } else {
                cacheDir
            }
        }
    }

    override fun build(): DiskCache? {
        val cacheDirectory = cacheDirectory
        return if (cacheDirectory == null) {
            null
        } else if (!cacheDirectory.isDirectory && !cacheDirectory.mkdirs()) {
            null
        } else {
            GlideDiskLruCacheCustomWrapper( cacheDirectory, diskCacheSize)
        }
    }
}
