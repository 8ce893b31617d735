// Stand-in for the Aliyun SLS log producer's settings (log-upload service): keeps what the app sets.
package com.aliyun.sls.android.producer

import android.content.Context

class LogProducerConfig(
    val context: Context,
    val endpoint: String,
    val project: String,
    val logstore: String,
    accessKeyId: String,
    accessKeySecret: String,
    securityToken: String
) {
    var accessKeyId: String? = accessKeyId
        private set
    var accessKeySecret: String? = accessKeySecret
        private set
    var securityToken: String? = securityToken
        private set
    val settings = linkedMapOf<String, Any>()

    /**
     * Each setter only records its value in settings, while the Aliyun config passes each value on
     * to its native producer.
     */
    fun setPersistent(persistent: Int) { settings["persistent"] = persistent }
    fun setPersistentFilePath(path: String) { settings["persistentFilePath"] = path }
    fun setPersistentMaxFileCount(count: Int) { settings["persistentMaxFileCount"] = count }
    fun setPersistentMaxFileSize(size: Int) { settings["persistentMaxFileSize"] = size }
    fun setPersistentMaxLogCount(count: Int) { settings["persistentMaxLogCount"] = count }
    fun setDropDelayLog(drop: Int) { settings["dropDelayLog"] = drop }
    fun setConnectTimeoutSec(seconds: Int) { settings["connectTimeoutSec"] = seconds }
    fun setSendTimeoutSec(seconds: Int) { settings["sendTimeoutSec"] = seconds }
    fun setDropUnauthorizedLog(drop: Int) { settings["dropUnauthorizedLog"] = drop }

    fun resetSecurityToken(accessKeyId: String?, accessKeySecret: String?, securityToken: String?) {
        this.accessKeyId = accessKeyId
        this.accessKeySecret = accessKeySecret
        this.securityToken = securityToken
    }
}
