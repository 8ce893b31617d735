// Stand-in for the Aliyun VOD upload SDK's queued-file record (video-upload service).
package com.alibaba.sdk.android.vod.upload.model

class UploadFileInfo(val filePath: String, val vodInfo: VodInfo?) {
    var uploadAuth: String? = null
    var uploadAddress: String? = null
}
