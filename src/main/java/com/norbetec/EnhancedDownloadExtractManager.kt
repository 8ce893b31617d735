/*
 * Runs an update pipeline: it asks an API for package info, compares the returned package id with
 * the id saved in shared preferences, downloads the package when they differ, unzips it and
 * records the result. Each stage starts only from the success callback of the stage before it, and
 * progress and outcomes reach a BeanManagerListener as DownloadStep values or terminal callbacks.
 * Three preference keys are shared state: the stored package id, the app version at update time
 * and the extract info, which getRnUpdatePath reads back. The OkHttp client is shared by
 * NetworkManager and FileDownloader, and its connection pool is emptied after download failure or
 * cancel and after extraction ends.
 */
package com.norbetec

import android.content.Context
import android.util.Log
import java.io.File
import java.io.IOException
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

/**
 * 增强版下载和解压管理器
 */
class EnhancedDownloadExtractManager(private val context: Context) {

    // 下载步骤状态
    sealed class DownloadStep {
        object RequestingUrl : DownloadStep()

        data class Downloading(val current: Long, val total: Long) : DownloadStep()

        data class Extracting(
            val currentFile: String,
            val currentIndex: Int,
            val totalFiles: Int
        ) : DownloadStep()

        object Completed : DownloadStep()
    }

    // 回调接口
    interface BeanManagerListener {
        fun onStepChanged(step: DownloadStep)
        fun onFailure(error: String)
        fun onCancel()
        fun onSuccess(outputDir: File, downloadInfo: DownLoadResponse)
    }

    // 初始化各个组件
    val client = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()
    /**
     * Both helpers get the same client, so the evictAll calls below act on connections used by
     * both the API request and the file download.
     */
    private val networkManager = NetworkManager(client)
    private val fileDownloader = FileDownloader(client)

    /**
     * 下载应用包（主流程）
     * @param appVersion App当前版本
     * @param apiUrl API地址
     * @param params 请求参数
     * @param headers 请求头
     * @param downloadDir 下载目录
     * @param extractDir 解压目录
     * @param listener 回调监听器
     */
    fun startCompleteProcessWithBean(
        appVersion: String,
        apiUrl: String,
        params: Map<String, String>? = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        downloadDir: File,
        extractDir: File,
        listener: BeanManagerListener
    ) {
        // RequestingUrl is reported before the request is made, so the listener sees it even when
        // getDownloadInfo fails at once.
        listener.onStepChanged(DownloadStep.RequestingUrl)

        val sp = SharedPreferencesUtil.getInstance(context)

        // 1. 获取下载信息
        networkManager.getDownloadInfo(apiUrl, params, headers, object : NetworkManager.ApiCallback<BaseResponse<DownLoadResponse>> {
            override fun onSuccess(response: BaseResponse<DownLoadResponse>) {
                // The double negation means this branch runs only when response.code is 0; every
                // other code goes to the API error branch.
                if (!(response.code != 0)) {
                    val downloadInfo = response.data
                    if (downloadInfo == null) {
                        listener.onFailure("下载信息为空")
                        return
                    }
                    val pkgUrl = downloadInfo.pkgUrl
                    if (pkgUrl == null || pkgUrl.isEmpty()) {
                        listener.onFailure("下载地址为空")
                        return
                    }
                    var version: RnLocalVersion? = null
                    // This key holds the package id saved by extractFile after a successful unzip;
                    // if the JSON fails to parse, version stays null and is treated as having no
                    // local package, which forces a download.
                    val rnLocalVersion = sp.getString("dawn_turbo_update_version")
                    if (rnLocalVersion.isNotEmpty()) {
                        try {
                            version = sp.gson.fromJson(rnLocalVersion, RnLocalVersion::class.java)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // 没有包ID时不做处理
                    val id = downloadInfo.id?.toInt() ?: run {
                        listener.onFailure("包ID为空")
                        return
                    }
                    // A download is chosen when there is no local version, its rnId is null or it
                    // differs from the server id: stored 5 and server 6 downloads, stored 6 and
                    // server 6 gives null.
                    var downUrl: String? =
                        if (version == null || version.rnId == null || version.rnId != id) downloadInfo.pkgUrl else null
                    if (downUrl == null || downUrl.isEmpty()) {
                        // "No update needed" is reported through onFailure, so the listener tells
                        // it apart from real errors only by the message text.
                        listener.onFailure("无需更新")
                    } else {
                        // 开始下载文件
                        val fileName = generateFileName(downUrl)
                        downloadFile(appVersion, downloadInfo, downloadDir, fileName, extractDir, listener)
                    }
                }else{
                    listener.onFailure("API错误: ${response.msg}")
                    Log.e("NET_ERROR","API错误: ${response.msg}")
                }

            }

            override fun onFailure(error: String) {
                listener.onFailure("获取下载信息失败: $error")
            }
        })
    }

    /**
     * 下载文件
     */
    private fun downloadFile(
        appVersion: String, downloadInfo: DownLoadResponse,
        downloadDir: File, fileName: String,
        extractDir: File, listener: BeanManagerListener
    ) {
        // The non-null assertion holds because startCompleteProcessWithBean rejects a null or
        // empty pkgUrl before calling this.
        fileDownloader.downloadFile(downloadInfo.pkgUrl!!, downloadDir, fileName, object : FileDownloader.DownloadListener {
            override fun onProgress(current: Long, total: Long) {
                listener.onStepChanged(DownloadStep.Downloading(current, total))
            }

            // Success does not evict connections here; extraction follows, and its callbacks do
            // the eviction.
            override fun onSuccess(file: File) {
                extractFile(appVersion,file, extractDir,downloadInfo, listener)
            }

            override fun onFailure(error: String) {
                listener.onFailure("下载失败: $error")
                client.connectionPool.evictAll()
            }

            override fun onCancel() {
                listener.onCancel()
                client.connectionPool.evictAll()
            }
        })
    }

    /**
     * 解压文件
     */
    private fun extractFile(
        appVersion: String,file: File,
                            extractDir: File, downloadInfo: DownLoadResponse, listener: BeanManagerListener
    ) {
        // A new FileExtractor is built for every extraction, so no extractor state carries over
        // between runs.
        FileExtractor(context).extractZipSimple(file, extractDir, object : FileExtractor.SimpleListener {
            override fun onProgress(message: String) {
                //暂不做实时解压进度
            }

            // Preferences are written before the callbacks fire, so a listener that calls
            // getRnUpdatePath from onSuccess already sees the new version and path.
            override fun onSuccess(outputDir: File) {
                val sp = SharedPreferencesUtil.getInstance(context)
                val version = RnLocalVersion(downloadInfo.id)
                val json = sp.gson.toJson(version)
                sp.editor.putString("dawn_turbo_update_version", json).apply()
                sp.putString("dawn_app_turbo_update_version",appVersion)
                // Status 1 is the value getRnUpdatePath requires before it returns a bundle path.
                val extractedInfo = RnLocalExtractInfo(1,outputDir.path)
                val json2 = sp.gson.toJson(extractedInfo)
                sp.editor.putString("extracted_info", json2).apply()
                // The downloaded archive is deleted only after a successful unzip; on failure it
                // stays in downloadDir.
                file.delete()
                listener.onStepChanged(DownloadStep.Completed)
                listener.onSuccess(outputDir,downloadInfo)
                client.connectionPool.evictAll()
            }

            override fun onFailure(error: String) {
                listener.onFailure("解压失败: $error")
                client.connectionPool.evictAll()
            }
        })
    }

    /**
     * 生成文件名
     */
    private fun generateFileName(downloadUrl: String): String {
        // The last path segment is used only if the path contains a dot anywhere:
        // "/pkg/app-1.2.zip" gives "app-1.2.zip", and "/v1.0/pkg" gives "pkg"; a path with no dot
        // or a malformed URL gets a timestamped name.
        return try {
            // 从URL中提取文件名
            val url = URL(downloadUrl)
            val path = url.path
            if (path.contains('.')) {
                path.substring(path.lastIndexOf('/') + 1)
            } else {
                "rn_update_file_${System.currentTimeMillis()}"
            }
        } catch (e: Exception) {
            "rn_update_file_${System.currentTimeMillis()}"
        }
    }

    /**
     * 取消下载
     */
    fun cancel() {
        // Cancellation reaches the caller through the download listener's onCancel, which also
        // evicts pooled connections.
        fileDownloader.cancelDownload()
    }

    /**
     * 获取RN更新路径
     * @param thisLocalAppVersion 本地App当前版本
     */
    fun getRnUpdatePath(thisLocalAppVersion: String): String? {
        // A path is returned only when the stored app version equals thisLocalAppVersion, the
        // extract info parses, its status is 1 and its directory exists. An update made under
        // "1.2.0" is ignored once the app runs "1.3.0".
        val sp = SharedPreferencesUtil.getInstance(context)
        var lastUpdateAppVersion = sp.getString("dawn_app_turbo_update_version")
        var rnLocalExtractedInfo:RnLocalExtractInfo? = null
        val rnLocalExtractedStr = sp.getString("extracted_info")

        if (rnLocalExtractedStr.isNotEmpty()){
            rnLocalExtractedInfo = try {
                sp.gson.fromJson(rnLocalExtractedStr, RnLocalExtractInfo::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }
        if (lastUpdateAppVersion == thisLocalAppVersion
            && rnLocalExtractedInfo != null && rnLocalExtractedInfo.updateStatus == 1){
            if (rnLocalExtractedInfo.extractedPath.isNullOrEmpty()
                || !File(rnLocalExtractedInfo.extractedPath!!).exists()){

            }else{
                // The parsed info is written back unchanged under the same key.
                val json2 = sp.gson.toJson(rnLocalExtractedInfo)
                sp.editor.putString("extracted_info", json2).apply()
                Log.d("TAG", "extractedPath: ${rnLocalExtractedInfo.extractedPath}")
                // Only the extract directory is checked for existence; the bundle file under it is
                // not. For example "/files/rn" gives "/files/rn/bundle/index.android.bundle".
                return rnLocalExtractedInfo.extractedPath+"/bundle/index.android.bundle"
            }
        }
        return null
    }


    /**
     * This acts on the client passed in, not necessarily the class's own client field. After it
     * runs, the dispatcher's executor is shut down, so that client should not be used for new
     * asynchronous calls.
     */
    fun releaseOkHttpClient(client: OkHttpClient) {
        // 1. 取消所有排队/进行中的请求
        client.dispatcher.cancelAll()

        // 2. 关闭线程池（需等待请求结束，避免中断写操作）
        val executor: ExecutorService? = client.dispatcher.executorService
        // Queued and running calls are cancelled first so the executor can drain within the
        // five-second wait before it is forced down.
        if (executor != null && !executor.isShutdown) {
            executor.shutdown() // 平滑关闭
            try {
                // 等待5秒让正在执行的请求完成（可根据业务调整时长）
                if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                    // 超时未完成则强制关闭
                    executor.shutdownNow()
                }
            } catch (e: InterruptedException) {
                executor.shutdownNow()
                // The interrupt flag is restored after shutdownNow so code higher up the call
                // stack still sees that the thread was interrupted.
                Thread.currentThread().interrupt()
            }
        }

        // 3. 清理连接池（关闭空闲连接）
        val connectionPool: ConnectionPool? = client.connectionPool
        connectionPool?.evictAll() // 清理连接池中的空闲连接

        // 4. 关闭缓存流（若有）
        val cache: Cache? = client.cache
        // The cache is null when the client was built without one, as the client in this class is.
        if (cache != null) {
            try {
                cache.close()
            } catch (e: IOException) {
                // 忽略关闭异常
            }
        }
    }

}
