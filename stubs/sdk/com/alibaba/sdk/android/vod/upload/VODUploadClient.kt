// Stand-in for the Aliyun VOD upload SDK's client interface (video-upload service).
package com.alibaba.sdk.android.vod.upload

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo

/**
 * Has only these six calls, while Aliyun's interface also has pause and resume.
 */
interface VODUploadClient {
    fun init(callback: VODUploadCallback?)
    fun init(accessKeyId: String?, accessKeySecret: String?, securityToken: String?, expireTime: String?, callback: VODUploadCallback?)
    fun addFile(filePath: String, vodInfo: VodInfo?)
    fun setUploadAuthAndAddress(uploadFileInfo: UploadFileInfo?, uploadAuth: String?, uploadAddress: String?)
    fun start()
    fun stop()
}
