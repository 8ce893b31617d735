// Stand-in for the Aliyun VOD upload SDK's callback (video-upload service); every event does nothing unless overridden.
package com.alibaba.sdk.android.vod.upload

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult

abstract class VODUploadCallback {
    open fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {}
    open fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {}
    open fun onUploadSucceed(info: UploadFileInfo?, result: VodUploadResult?) {}
    open fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {}
    open fun onUploadTokenExpired() {}
}
