/*
 * Contract with one parameterless operation that clears a cache and returns nothing.
 */
package com.allarel.dawn.aigc.serviceapi.player

//exoplayer 播放相关
interface IExoPlayerService {

    fun clearCache()

}
