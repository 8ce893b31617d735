// Stand-in for the Aliyun SLS log producer's exception (log-upload service).
package com.aliyun.sls.android.producer

class LogProducerException(message: String) : Exception(message)
