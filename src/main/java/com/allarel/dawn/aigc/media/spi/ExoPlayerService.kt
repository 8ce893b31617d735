/*
 * Clears the ExoPlayer disk cache by releasing the shared cache from ExoplayerCachePool and then
 * deleting the exo_cache folder under the app cache directory. Any exception is swallowed
 * silently.
 */
package com.allarel.dawn.aigc.media.spi

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.media.exo.cache.ExoplayerCachePool
import com.allarel.dawn.aigc.serviceapi.player.IExoPlayerService
import java.io.File

class ExoPlayerService : IExoPlayerService {

    companion object {
        private const val TAG = "ExoPlayerService"
    }

    override fun clearCache() {
        Logger.d(TAG, "clearCache()")
        try {
            // Released first so the cache object stops using the folder before its files are
            // deleted.
            ExoplayerCachePool.instance.cache.release()
            val cache = File(AppUtil.context.cacheDir, "exo_cache")
            if (cache.exists()) {
                Logger.d(TAG, "file exist ${cache.absolutePath}")
                cache.deleteRecursively()
            }
        } catch (e: Exception) {
        }
    }
}
