/*
 * Downloads one URL at a time into a file through an asynchronous OkHttp call, and reports
 * progress, success, failure or cancellation to an optional listener. downloadFile cancels any
 * call still held in currentCall before it starts a new one, and cancelDownload cancels that same
 * call from outside. The response body is streamed to disk in 4096-byte chunks on OkHttp's
 * callback thread. If cancellation is noticed while streaming, the partial file is deleted. Every
 * listener method runs on that background thread, not on the caller's thread.
 */
package com.norbetec

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

//文件下载
class FileDownloader(private  val client: OkHttpClient) {

    /**
     * Holds only the most recent call, so starting a new download replaces it and cancelDownload
     * reaches only the latest one.
     */
    private var currentCall: Call? = null

    fun downloadFile(
        url: String,
        destinationDir: File,
        fileName: String,
        listener: DownloadListener?
    ) {
        // 如果之前有未完成的下载，先取消
        currentCall?.cancel()

        val request = Request.Builder()
            .url(url)
            .build()

        currentCall = client.newCall(request)

        // enqueue returns at once, and the callback methods below run later on an OkHttp thread.
        currentCall?.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancel before or during the request arrives here as an IOException, so
                // isCanceled is what tells a cancellation apart from a network error.
                if (call.isCanceled()) {
                    listener?.onCancel()
                } else {
                    listener?.onFailure("下载失败: ${e.message}")
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (!response.isSuccessful) {
                    response.close()
                    listener?.onFailure("服务器错误: ${response.code}")
                    return
                }

                val body = response.body
                if (body == null) {
                    listener?.onFailure("响应体为空")
                    return
                }

                // contentLength is -1 when the server sends no length, and that turns off the
                // progress reports below.
                val totalBytes = body.contentLength()
                val inputStream = body.byteStream()
                val outputFile = File(destinationDir, fileName)

                // 确保目录存在
                if (!destinationDir.exists()) {
                    destinationDir.mkdirs()
                }

                val outputStream = FileOutputStream(outputFile)
                try {
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    var downloadedBytes: Long = 0

                    // Cancellation is checked once per chunk, so a cancel takes effect by the next
                    // 4096-byte read at the latest.
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        if (call.isCanceled()) {
                            // 关闭流
                            inputStream.close()
                            outputStream.close()

                            // 删除已部分下载的文件
                            if (outputFile.exists()) {
                                outputFile.delete()
                            }

                            listener?.onCancel()
                            return  // 直接结束
                        }
                        outputStream.write(buffer, 0, bytesRead)

                        downloadedBytes += bytesRead
                        // Example: with totalBytes 20000, after two full reads onProgress receives
                        // (8192, 20000); with an unknown length, no progress is reported at all.
                        if (totalBytes > 0) {
                            listener?.onProgress(downloadedBytes, totalBytes)
                        }
                    }

                    outputStream.flush()
                    listener?.onSuccess(outputFile)
                } catch (e: Exception) {
                    // A cancel during reading usually surfaces as an exception from the stream, so
                    // this branch also removes the partial file and reports onCancel instead of a
                    // failure.
                    if (call.isCanceled()) {
                        outputStream.close()
                        if (outputFile.exists()) {
                            outputFile.delete()
                        }
                        listener?.onCancel()
                    } else {
                        listener?.onFailure("写入文件失败: ${e.message}")
                    }
                } finally {
                    inputStream.close()
                    outputStream.close()
                }
            }
        })
    }

    fun cancelDownload() {
        currentCall?.cancel()
    }

    // 下载回调接口
    interface DownloadListener {
        fun onProgress(currentBytes: Long, totalBytes: Long)
        fun onSuccess(file: File)
        fun onFailure(error: String)

        fun onCancel()
    }
}
