/*
 * Asks CacheUtil to preload the videos in a small window of list positions around the current
 * preview position.
 */
package com.allarel.dawn.aigc.picselect.lib.utils

import com.allarel.dawn.aigc.media.exo.cache.CacheUtil
import com.luck.picture.lib.entity.LocalMedia

object PreviewPreloadUtil {

    private val TAG = "PreviewPreloadUtil"

    fun preload(localMediaList: List<LocalMedia>,currPosition:Int){
        localMediaList.forEachIndexed { index, localMedia ->
            if (index>=currPosition-1 && index<=currPosition+2){
                if (!localMedia.mimeType.isNullOrEmpty() && localMedia.mimeType.contains("video")){
                    val availablePath = localMedia.getAvailablePath()
                     CacheUtil.instance.preload(availablePath)
                }
            }
        }
    }

}
