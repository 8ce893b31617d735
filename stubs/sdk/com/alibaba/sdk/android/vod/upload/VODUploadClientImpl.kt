// Stand-in for the Aliyun VOD upload SDK's client (video-upload service): no VOD service here, so start() reads each
// queued file and, if it is readable and the upload has credentials, reports it uploaded under a new video id.
package com.alibaba.sdk.android.vod.upload

import android.content.Context
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import java.io.File
import java.util.UUID

class VODUploadClientImpl(private val context: Context) : VODUploadClient {
    private var callback: VODUploadCallback? = null
    private var hasStsCredentials = false
    private val files = mutableListOf<UploadFileInfo>()
    private var stopped = false

    override fun init(callback: VODUploadCallback?) {
        this.callback = callback
    }

    override fun init(
        accessKeyId: String?, accessKeySecret: String?, securityToken: String?, expireTime: String?,
        callback: VODUploadCallback?
    ) {
        hasStsCredentials = !accessKeyId.isNullOrEmpty() && !accessKeySecret.isNullOrEmpty()
        this.callback = callback
    }

    override fun addFile(filePath: String, vodInfo: VodInfo?) {
        files.add(UploadFileInfo(filePath, vodInfo))
    }

    override fun setUploadAuthAndAddress(uploadFileInfo: UploadFileInfo?, uploadAuth: String?, uploadAddress: String?) {
        uploadFileInfo?.uploadAuth = uploadAuth
        uploadFileInfo?.uploadAddress = uploadAddress
    }

    /**
     * Runs every queued file synchronously inside start() on the caller's thread, with a single
     * progress call at full size; the Aliyun client uploads in the background and reports progress
     * as parts are sent.
     */
    override fun start() {
        stopped = false
        for (info in files.toList()) {
            if (stopped) break
            callback?.onUploadStarted(info)
            if (stopped) break
            val file = File(info.filePath)
            when {
                !file.isFile || !file.canRead() ->
                    callback?.onUploadFailed(info, "FileNotExist", "file not found: ${info.filePath}")
                !hasStsCredentials && (info.uploadAuth.isNullOrEmpty() || info.uploadAddress.isNullOrEmpty()) ->
                    callback?.onUploadFailed(info, "MissingUploadAuth", "no upload auth or address for ${info.filePath}")
                else -> {
                    val size = file.length()
                    callback?.onUploadProgress(info, size, size)
                    callback?.onUploadSucceed(info, VodUploadResult(UUID.randomUUID().toString().replace("-", "")))
                }
            }
            files.remove(info)
        }
    }

    override fun stop() {
        stopped = true
    }
}
