/*
 * Logs each automatic retry of a put request through the OSS SDK's retry callback, tagged with the
 * upload utility's tag and the request.
 */
package com.allarel.dawn.aigc.base.utils.oss

import com.alibaba.sdk.android.oss.callback.OSSRetryCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.allarel.dawn.aigc.base.utils.Logger

class PutRetryCallback(private val request: PutObjectRequest) : OSSRetryCallback {
    override fun onRetryCallback() {
        Logger.i(
            "GAIOSSUtil",
            "OSSRetryCallback request=$request"
        )
    }
}
