// Stand-in for the Aliyun SLS log producer's send callback (log-upload service).
package com.aliyun.sls.android.producer

interface LogProducerCallback {
    fun onCall(resultCode: Int, reqId: String?, errorMessage: String?, logBytes: Int, compressedBytes: Int)
}
