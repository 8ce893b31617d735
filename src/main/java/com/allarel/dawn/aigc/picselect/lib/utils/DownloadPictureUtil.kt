/*
 * Downloads a media item's path through Glide as a file, saves that file to device media storage,
 * and reports start, failure or success. Glide's CustomTarget callbacks drive the flow. The start
 * and load-failure callbacks report directly, while a ready file is handed to an IO coroutine that
 * calls FileDownUtils.saveMediaToMedia. Every report is posted to a main-looper Handler, so
 * listener calls and toasts run on the main thread even when the save finishes on an IO thread.
 * With no listener, each outcome falls back to a toast.
 */
package com.allarel.dawn.aigc.picselect.lib.utils

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.file.FileDownUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.showToast
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.picselect.lib.interfaces.OnMediaDownLoadCallback
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DownloadPictureUtil {


    /**
     * Posting is needed because this can be reached from the IO coroutine in save. A non-null
     * listener replaces the toast entirely.
     */
    private fun onDownLoadFail(
        handler: Handler,
        currentItem: Int,
        media: LocalMedia, errorMsg: String, listener: OnMediaDownLoadCallback?
    ) {
        handler.post {
            if (listener != null) {
                listener.onDownLoadFail(currentItem, media, errorMsg)
            } else {
                errorMsg.showToast()
            }
        }
    }

    private fun onDownLoadStart(
        handler: Handler,
        currentItem: Int,
        media: LocalMedia,
        listener: OnMediaDownLoadCallback?
    ) {
        handler.post {
            if (listener != null) {
                listener.onDownLoadStart(currentItem, media)
            } else {
                R.string.gaiyunxin_downloading.showToast()
            }
        }
    }

    /**
     * dirPath is whatever the save helper's success lambda supplies, and it is formatted into the
     * success toast.
     */
    private fun onDownLoadSuccess(
        handler: Handler,
        currentItem: Int,
        media: LocalMedia,
        dirPath: String,
        listener: OnMediaDownLoadCallback?
    ) {

        handler.post {
            if (listener != null) {
                listener.onDownLoadSuccess(currentItem, media, dirPath)
            } else {
                AppUtil.getContext().getString(R.string.toast_save_success, dirPath).showToast()
            }
        }
    }

    private fun save(
        context: FragmentActivity,
        handler: Handler,
        resource: File,
        currentItem: Int, media: LocalMedia,
        onDownLoadResultListener: OnMediaDownLoadCallback?
    ) {
        // Passes true and the path of Glide's downloaded file. The first lambda reports failure
        // with the generic save-failed string, and the trailing lambda's argument becomes dirPath.
        FileDownUtils.saveMediaToMedia(
            context, true, resource.absolutePath,
            {
                onDownLoadFail(
                    handler,
                    currentItem, media,
                    context.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail),
                    onDownLoadResultListener
                )
            }
        ) {
            onDownLoadSuccess(handler, currentItem, media, it, onDownLoadResultListener)
        }
    }

    /**
     * currentItem and media are handed back unchanged in every callback so the caller can match
     * outcomes to items. A null listener selects the toast fallbacks.
     */
    fun downloadPicture(
        context: FragmentActivity,
        currentItem: Int,
        media: LocalMedia, listener: OnMediaDownLoadCallback? = null
    ) {
        // One main-looper handler is created per call and shared by every callback of this
        // download.
        val handler = Handler(Looper.getMainLooper())
        // downloadOnly asks Glide for the source as a File rather than a decoded image, and
        // Glide.with(context) binds the request to the activity.
        Glide.with(context).downloadOnly().load(media.path)
            .into(object : CustomTarget<File>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                // A failed load reports the same text as a failed save, so the message alone does
                // not tell the two apart.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    onDownLoadFail(
                        handler,
                        currentItem, media,
                        context.getString(R.string.GAIShare_SharedPage_shareInfo_saveFail),
                        listener
                    )
                }

                // The start report comes from Glide beginning the request, before the ready or
                // failed callback.
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    onDownLoadStart(handler, currentItem, media, listener)
                }

                override fun onResourceReady(
                    resource: File,
                    transition: Transition<in File>?
                ) {
                    // The save runs on Dispatchers.IO to keep file work off the main thread.
                    // Because it uses GlobalScope, the save is not tied to the activity's
                    // lifecycle.
                    GlobalScope.launch(Dispatchers.IO) {
                        save(context, handler, resource, currentItem, media, listener)
                    }
                }
            })
    }
}
