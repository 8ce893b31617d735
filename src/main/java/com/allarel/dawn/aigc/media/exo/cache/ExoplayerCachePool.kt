/*
 * Holds the process-wide SimpleCache and the data source factories built on it. init must run
 * before any lateinit property is read, or the read throws. SimpleCache allows one instance per
 * directory, so init is synchronized and returns early once the cache exists.
 */
package com.allarel.dawn.aigc.media.exo.cache

import android.content.Context
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/** The one video cache the players and the preloader share, set up by init. */
class ExoplayerCachePool private constructor() {
    companion object {
        val instance: ExoplayerCachePool by lazy { ExoplayerCachePool() }
        /**
         * 512 MiB; past this total, the least recently used entries are evicted.
         */
        private const val CACHE_SIZE = 512L * 1024 * 1024
    }

    lateinit var cache: SimpleCache
    lateinit var dataSourceFactory: DefaultDataSource.Factory
    lateinit var cacheDataSourceFactor: CacheDataSource.Factory

    @Synchronized
    fun init(context: Context) {
        if (::cache.isInitialized) return
        // Keeping the application context stops the long-lived cache from holding on to the
        // caller's activity.
        val app = context.applicationContext
        cache = SimpleCache(File(app.cacheDir, "exo_cache"), LeastRecentlyUsedCacheEvictor(CACHE_SIZE), StandaloneDatabaseProvider(app))
        dataSourceFactory = DefaultDataSource.Factory(app, DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true))
        // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache after a cache error and go
        // straight to the network.
        cacheDataSourceFactor = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
    }
}
