// Stand-in for the Aliyun SLS log producer's log record (log-upload service): key/value contents.
package com.aliyun.sls.android.producer

class Log {
    val contents = linkedMapOf<String, String>()

    fun putContents(contents: Map<String, String>) {
        this.contents.putAll(contents)
    }

    override fun toString(): String = contents.toString()
}
