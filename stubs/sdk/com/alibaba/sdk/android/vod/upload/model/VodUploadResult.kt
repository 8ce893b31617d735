// Stand-in for the Aliyun VOD upload SDK's upload result (video-upload service).
package com.alibaba.sdk.android.vod.upload.model

class VodUploadResult(val videoid: String)
