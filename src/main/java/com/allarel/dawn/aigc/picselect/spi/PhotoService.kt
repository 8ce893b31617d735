/*
 * Serves photo previews: the local preview only logs the call, while the online preview wraps each
 * URL string as a LocalMedia entry and passes the list and start position to PicSelectUtils.
 */
package com.allarel.dawn.aigc.picselect.spi

import android.app.Activity
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.picselect.PicSelectUtils
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.picselect.lib.utils.OnLineMediaUtil
import com.allarel.dawn.aigc.serviceapi.photo.IPhotoSerivce

public class PhotoService:IPhotoSerivce {
    companion object {
        private const val TAG = "PhotoService"
    }

    override fun startActivityPreview(
        activity: Activity,
        currentPosition: Int,
        isDisplayDelete: Boolean,
        list: List<String>
    ) {
        Logger.d(TAG,"startActivityPreview()")
    }

    override fun startOnlinePreview(
        activity: Activity,
        currentPosition: Int,
        isDisplayDelete: Boolean,
        list: List<String>
    ) {
        Logger.d(TAG,"startOnlinePreview()")
        var list1 = ArrayList<LocalMedia>()
        for ((index,item) in list.withIndex()) {
           // Every third item (index 2, 5, 8…) is built with the single-argument buildMedia and
           // the rest with true; four items give true, true, plain, true.
           var entity =  if(index%3==2){
               OnLineMediaUtil.buildMedia(item)
           }else{
               OnLineMediaUtil.buildMedia(item,true)
           }
            list1.add(entity)
        }
        // Entries keep the input order, so currentPosition indexes both lists alike.
        PicSelectUtils.startOnlinePreview(activity, currentPosition,list1)
    }
}
