/*
 * Singleton that hands out reusable GAIPlayer instances from a queue that init fills with two
 * players. init must run before any player is requested. It sets the lateinit context that every
 * new player is built with, and it also initializes ExoplayerCachePool. recyclePlayer returns a
 * player to the tail of the queue.
 */
package com.allarel.dawn.aigc.media.pool

import android.content.Context
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.media.exo.cache.ExoplayerCachePool
import java.util.LinkedList

/**
 * 播放器池
 */
class GAIPlayerPool private constructor() {

    companion object {
        private const val PLAYER_CACHE_INIT_SIZE = 2

        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            GAIPlayerPool()
        }

    }

    private lateinit var context: Context

    val playerCache = LinkedList<GAIPlayer>()

    //推荐页的播放器
    private val recommendPlayer by lazy {
        GAIPlayer(context)
    }

    val player: GAIPlayer
        get() {
            // An empty queue returns null from poll, so a fresh player is built instead of
            // failing.
            return playerCache.poll() ?: GAIPlayer(context)
        }

    val recommendGAIPlayer: GAIPlayer
        get() {
            return recommendPlayer
        }

    fun init(context: Context) {
        this.context = context

        ExoplayerCachePool.instance.init(context)

        for (i in 0 until PLAYER_CACHE_INIT_SIZE) {
            val mediaPlayer = GAIPlayer(context)
            playerCache.offer(mediaPlayer)
        }

    }


    fun recyclePlayer(player: GAIPlayer) {
        playerCache.offer(player)
    }
}
