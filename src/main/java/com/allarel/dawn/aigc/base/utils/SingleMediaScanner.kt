/*
 * Asks the system media scanner to index one file and tells an optional listener when it is done.
 * The scan starts only once the connection callback fires, and completion disconnects before
 * notifying.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

// 通过媒体扫描服务扫描单个文件，扫描完成后通知监听者
class SingleMediaScanner(context: Context?, path: String, listener: ScanListener?) :
    MediaScannerConnection.MediaScannerConnectionClient {
    private val mMs: MediaScannerConnection
    private val path: String
    private val listener:ScanListener?

    init {
        mMs = MediaScannerConnection(context, this)
        this.path = path
        this.listener=listener
        // Fields are assigned before connecting so the callbacks find path and listener already
        // set.
        mMs.connect()
    }

    override fun onMediaScannerConnected() {
        mMs.scanFile(path, null) // 扫描指定路径的媒体文件，扫描结束会回调 onScanCompleted 函数
    }

    override fun onScanCompleted(path: String, uri: Uri?) {
        mMs.disconnect()
        listener?.onScanFinish()
    }

    interface ScanListener{
        fun onScanFinish()
    }
}
