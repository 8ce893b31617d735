// Stand-in for the Aliyun VOD upload SDK's video description (video-upload service).
package com.alibaba.sdk.android.vod.upload.model

class VodInfo {
    var title: String? = null
    var desc: String? = null
    var cateId: Int? = null
}
