/*
 * Uploads local files to object storage and turns stored image URLs into resized, signed URLs,
 * using temporary STS credentials that the backend returns per task. Every task first calls
 * initOssClient, which fetches a config through ossViewModel's API service, maps the Retrofit
 * response to a Resource and builds an OSSClient or a VOD client from it. OssUploadTask then
 * submits one async put or multipart request per path inside a suspended coroutine. SDK callbacks
 * resume that coroutine once every path has reported, or at the first failure when the batch
 * cancels on failure. VodUploadTask does the same for a single video through the VOD client's
 * callback. The top-level functions build a fresh task on each call, so config and clients belong
 * to that call; only autoIncrease and the lazy ossViewModel are shared.
 */
package com.allarel.dawn.aigc.base.utils.oss

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.alibaba.sdk.android.vod.upload.model.VodInfo
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.StringUtils
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AliOssConfigBean
import com.allarel.dawn.aigc.base.utils.AliOssVideoConfigBean
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import java.io.File
import java.net.URI
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response

object GAIOSSUtil {

    private const val TAG = "GAIOSSUtil"

    /**
     * Created on first access and shared by every task; each config request goes through its
     * apiService.
     */
    val ossViewModel by lazy {
        OSSViewModel()
    }

    /**
     * Process-wide counter appended after the millisecond timestamp in getObjectKey, so two keys
     * built in the same millisecond still differ; getAndIncrement keeps the values distinct across
     * threads.
     */
    val autoIncrease = AtomicInteger()

    /**
     * These strings are sent as ossType to the config request. OSS_TYPE_VOD is the same string as
     * OSS_TYPE_DEFAULT_PATH, so it selects the same config.
     */
    const val OSS_TYPE_VOICE = "TTS_CUSTOM_VOICE"
    const val OSS_TYPE_USER_AVATAR = "USER_AVATAR"
    const val OSS_TYPE_DEFAULT_PATH = "DEFAULT_PATH"
    const val OSS_TYPE_VOD = OSS_TYPE_DEFAULT_PATH

    /**
     * Base for tasks that need a config and a client. initOssClient fills configBean and then
     * exactly one of client or vodClient, chosen by isVideo; subclasses read those fields only
     * after that call.
     */
    open class OssTask(
        private val ossType: String = "DEFAULT_PATH",
        val isVideo: Boolean = false
    ) {
        var client: OSSClient? = null
        var vodClient: VODUploadClient? = null
        var configBean: AliOssConfigBean? = null

        /**
         * Handed to VODUploadClientImpl.init when isVideo is true. The base returns null, so only
         * a subclass that overrides this receives VOD events.
         */
        open fun getVODUploadCallback(): VODUploadCallback? {
            return null
        }

        /**
         * Returns at once when configBean is already set, so calling it again reuses the existing
         * clients. When the request fails or gives anything but Success, configBean stays null and
         * no client is built, and callers see that as a null client. Cancellation is rethrown so
         * the coroutine still cancels.
         */
        suspend fun initOssClient() {
            if (configBean != null) return

            // Failures from the request, other than cancellation, become a Resource.Error here
            // instead of reaching the caller.
            val response = runCatching {
                requestConfig()
            }.getOrElse {
                if (it is CancellationException) throw it
                Resource.Error(throwable = it)
            }

            if (response is Resource.Success) {
                configBean = response.data as AliOssConfigBean?
            }

            Logger.i(
                TAG,
                "initOssClient configBean=${configBean != null}"
            )

            // Runs only when a config was obtained; with no config both clients stay null.
            configBean?.let { realConfig ->
                if (isVideo) {
                    vodClient = VODUploadClientImpl(AppUtil.context).apply {
                        init(
                            realConfig.accessKeyId,
                            realConfig.accessKeySecret,
                            realConfig.securityToken,
                            AppUtil.secondsToGmtExpiration(realConfig.expiration),
                            getVODUploadCallback()
                        )
                    }
                } else {
                    // The provider carries the three temporary credentials exactly as the config
                    // returned them.
                    val stsTokenCredentialProvider = OSSStsTokenCredentialProvider(
                        realConfig.accessKeyId,
                        realConfig.accessKeySecret,
                        realConfig.securityToken
                    )

                    // 15000 ms connect and socket timeouts, at most 5 requests running at once,
                    // and up to 2 retries of a failed request.
                    val configuration = ClientConfiguration().apply {
                        connectionTimeout = 15 * 1000
                        socketTimeout = 15 * 1000
                        maxConcurrentRequest = 5
                        maxErrorRetry = 2
                    }
                    client = OSSClient(
                        AppUtil.context,
                        realConfig.endpoint,
                        stsTokenCredentialProvider,
                        configuration
                    )
                }
            }
        }

        /**
         * Exceptions from the API call are not caught here; they reach the runCatching in
         * initOssClient.
         */
        private suspend fun requestConfig(): Resource<*> {
            return ossViewModel.apiService.getAliOssConfig(ossType).processResponse()
        }

        /**
         * Maps a Retrofit response to a Resource. The result is Success only when the HTTP call
         * succeeded and the body code is 0. For example, HTTP 200 with body code 607 sends a
         * broadcast and returns Error(errorCode=607, httpCode=200). Every error except a
         * cancellation is also reported to StatisticsUtil together with the request URL.
         */
        private fun Response<*>.processResponse(): Resource<*> {
            // Read before runCatching so the fallback branch can log it too; when there is no raw
            // request it is null and "" is logged instead.
            val url: String? = this.raw()?.request?.url?.toUri()?.toString()
            return runCatching {
                if (this.isSuccessful) {
                    // A body that is not an ApiResponse throws ClassCastException here, and the
                    // outer getOrElse turns that into Error(throwable).
                    val data = this.body() as ApiResponse<*>?
                    if (data?.code == 0) {
                        Resource.Success(data = data.data)
                    } else {

                        // Body code 607 sends the local broadcast "intent.member.over.time". A
                        // failure to send is only printed, so the returned Error does not change.
                        if (data?.code == 607) {
                            kotlin.runCatching {
                                LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                    Intent("intent.member.over.time")
                                )
                            }.onFailure {
                                it.printStackTrace()
                            }
                        }

                        // Body code 429 replaces the backend's message with the localized string;
                        // any other code keeps data.msg.
                        val msg = if (data?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else data?.msg
                        Resource.Error(
                            errorCode = data?.code,
                            errorMsg = msg,
                            httpCode = this.code()
                        ).apply {
                            StatisticsUtil.httpErrorLogEvent(
                                this.errorCode,
                                url ?: "",
                                "$this"
                            )
                        }
                    }
                } else {
                    // Here the HTTP status itself is compared, and errorCode carries that status,
                    // not a body code.
                    if (this.code() == HttpConst.HTTP_ERROR_429) {
                        Resource.Error(
                            errorCode = this.code(),
                            errorMsg = getString(R.string.Network_Response_Error_429)
                        )
                    } else {
                        // The HTTP status and message are passed positionally after two nulls, so
                        // there is no body code or message for this case.
                        Resource.Error(
                            null,
                            null,
                            this.code(),
                            this.message()
                        )
                    }.apply {
                        StatisticsUtil.httpErrorLogEvent(
                            this.errorCode,
                            url ?: "",
                            "$this"
                        )
                    }
                }
            }.getOrElse {
                // A CancellationException thrown inside the block also becomes an Error here, but
                // it is not sent to statistics.
                Resource.Error(throwable = it).apply {
                    if (it !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            this.errorCode,
                            url ?: "",
                            "$this"
                        )
                    }
                }
            }
        }

        /**
         * Only drops the references; nothing running is cancelled or stopped.
         */
        fun release() {
            this.vodClient = null
            this.client = null
        }
    }

    /**
     * Uploads every path under a single suspension. Each SDK callback counts toward number, and
     * the continuation resumes once number reaches paths.size, or at the first failure when
     * onFailCancelAll is true.
     */
    class OssUploadTask(
        ossType: String = "DEFAULT_PATH",
        private val paths: List<String>,
        private val fileHttpUrl: String? = "",
        private val progressBlock: ((progress: Int) -> Unit)? = null,
        private val multipart: Boolean = false,
        private val onFailCancelAll: Boolean = true,
    ) : OssTask(ossType = ossType) {

        /**
         * Full URLs, in the order the success callbacks run, which need not match the order of
         * paths.
         */
        private val successPath = mutableListOf<String>()
        // 上传本地地址与网络地址的映射关系
        private val successPathMap = mutableMapOf<String, String>()
        /**
         * 1-based index of the callback now being handled. With 3 paths the third callback sees 3,
         * resumes the continuation and then raises number to 4.
         */
        private var number = 1
        /**
         * Object key prefix. doUpload sets it to four random letters plus configBean.folder before
         * execute; getObjectKey reads it. The uploadFilePath parameters of the callback handlers
         * hold the local path instead.
         */
        private var uploadFilePath = ""
        /**
         * Async handles kept so that a failure or coroutine cancellation can cancel every request
         * already submitted.
         */
        private val tasks = mutableListOf<OSSAsyncTask<*>>()
        /**
         * Set by a failure when onFailCancelAll is true, or by coroutine cancellation. Once set,
         * no more paths are submitted and later errors are ignored.
         */
        private var isCanceled = false

        /**
         * Multipart progress totals. finishedTotalSize sums the sizes of files that reported
         * completion. batchTotalSize sums the sizes of all existing files and becomes the denominator.
         */
        private var finishedTotalSize = 0L
        private var batchTotalSize = 0L

        /**
         * Synchronized with doUploadSuccess so that callbacks from SDK threads update number and
         * the lists one at a time. When onFailCancelAll is true the first failure cancels every
         * task and resumes with success=false and the paths finished so far. Otherwise the failure
         * only counts as a finished path: with 3 paths where the second fails, the result is
         * success=true with two entries.
         */
        @Synchronized
        private fun doUpdateLoadError(
            request: OSSRequest,
            objectKey: String,
            uploadFilePath: String,
            cancelableContinuation: CancellableContinuation<UploadResult>,
            clientException: ClientException?,
            serviceException: ServiceException?
        ) {
            Logger.I(
                TAG, true,
                "doUpdateLoadError,uploadFilePath=$uploadFilePath,objectKey=$objectKey,isCanceled=$isCanceled,request=$request"
            )
            // After the batch is cancelled, later failures, including those of the tasks just
            // cancelled, return here, so the continuation is resumed only once.
            if (isCanceled) return

            if (onFailCancelAll) {
                isCanceled = true
                // Each cancel is wrapped so that one cancel throwing does not stop the rest.
                tasks.forEach {
                    kotlin.runCatching {
                        it.cancel()
                    }.onFailure {
                        it.printStackTrace()
                    }
                }

                when {
                    // When both exceptions are present the client exception wins; the service
                    // exception contributes its rawMessage instead.
                    clientException != null -> {
                        cancelableContinuation.resume(
                            UploadResult(
                                success = false,
                                message = clientException.message,
                                successPath = successPath,
                                successPathMap = successPathMap,
                                exception = clientException
                            )
                        )
                        clientException.printStackTrace()
                    }

                    serviceException != null -> {
                        cancelableContinuation.resume(
                            UploadResult(
                                success = false,
                                message = serviceException.rawMessage,
                                successPath = successPath,
                                successPathMap = successPathMap,
                                exception = serviceException
                            )
                        )
                        serviceException.printStackTrace()
                    }

                    else -> {
                        cancelableContinuation.resume(
                            UploadResult(
                                success = false,
                                message = "upload exception",
                                successPath = successPath,
                                successPathMap = successPathMap,
                                exception = null
                            )
                        )
                    }
                }

                release()
                return
            } else {
                // The failed path counts like a finished one, but nothing is added to successPath
                // or successPathMap.
                if (number == paths.size) {
                    cancelableContinuation.resume(
                        UploadResult(
                            success = true,
                            message = "",
                            successPath = successPath,
                            successPathMap = successPathMap,
                            exception = null
                        )
                    )

                    release()
                }

                number++
            }
        }

        /**
         * Records fileHttpUrl plus objectKey in the list and in the map under the local path, then
         * resumes with success=true when this is the last callback.
         */
        @Synchronized
        private fun doUploadSuccess(
            request: OSSRequest,
            objectKey: String,
            uploadFilePath: String,
            cancelableContinuation: CancellableContinuation<UploadResult>,
        ) {
            Logger.I(
                TAG, true,
                "doUploadSuccess,uploadFilePath=$uploadFilePath,objectKey=$objectKey,request=$request,number=$number"
            )
            successPath.add(getAllPath(objectKey))
            // 上传本地地址与网络地址的映射关系
            successPathMap[uploadFilePath] = getAllPath(objectKey)

            if (number == paths.size) {
                cancelableContinuation.resume(
                    UploadResult(
                        success = true,
                        message = "",
                        successPath = successPath,
                        successPathMap = successPathMap,
                        exception = null
                    )
                )

                release()
            }
            // Incremented after the check, which is why the first callback compares against 1.
            number++
        }

        /**
         * Submits every request inside the suspension. The continuation is resumed later from SDK
         * callbacks by doUploadSuccess or doUpdateLoadError. An empty paths list submits nothing
         * and resumes at once with an empty success.
         */
        private suspend fun execute(client: OSSClient): UploadResult {
            return suspendCancellableCoroutine { cancelableContinuation ->
                Logger.I(TAG, true, "oss task execute paths=${paths.toString()}")
                // The list is copied with toList before cancelling, so tasks added at the same
                // time do not disturb the iteration.
                cancelableContinuation.invokeOnCancellation {
                    isCanceled = true
                    tasks.toList().forEach { task -> kotlin.runCatching { task.cancel() } }
                }
                if (paths.isEmpty()) {
                    cancelableContinuation.resume(
                        UploadResult(
                            success = true,
                            message = "",
                            successPath = successPath,
                            successPathMap = successPathMap,
                            exception = null
                        )
                    )
                    return@suspendCancellableCoroutine
                }
                // Integer percentage, truncated: 250 bytes of 1000 gives 25.
                fun reportProgress(request: OSSRequest?, current: Long, total: Long) {
                    progressBlock?.invoke((current * 100 / total).toInt())
                }

                // return@forEach acts as a continue: once isCanceled is set, the remaining paths
                // are skipped without being submitted.
                paths.forEach { uploadFilePath ->
                    if (isCanceled) return@forEach
                    if (multipart) {
                        // configBean is set at this point because doUpload only calls execute
                        // after initOssClient has built a client from it.
                        val multipartUploadRequest = MultipartUploadRequest<MultipartUploadRequest<*>>(
                            configBean!!.bucketName,
                            getObjectKey(uploadFilePath),
                            uploadFilePath
                        ).also { request ->
                            val file = File(uploadFilePath)
                            // A missing file counts as a failure before anything is sent.
                            // return@forEach skips submitting it. The loop goes on with the
                            // next path unless the failure cancelled the task.
                            if (!file.exists()) {
                                doUpdateLoadError(
                                    request,
                                    request.objectKey,
                                    request.uploadFilePath,
                                    cancelableContinuation,
                                    null,
                                    null,
                                )
                                return@forEach
                            }

                            // Each size is added as its request is built, before that request is
                            // submitted.
                            batchTotalSize += file.length()

                            request.progressCallback =
                                object : OSSProgressCallback<MultipartUploadRequest<*>> {
                                    override fun onProgress(
                                        request: MultipartUploadRequest<*>?,
                                        currentSize: Long,
                                        totalSize: Long
                                    ) {
                                        var currentSize = currentSize
                                        var totalSize = totalSize
                                        // When a file other than the last in paths reports its
                                        // full size, that size joins finishedTotalSize. The reported
                                        // numbers then become this file's bytes plus the finished
                                        // files, over the size of all files.
                                        if (currentSize == totalSize && paths.last() != request?.uploadFilePath) {
                                            finishedTotalSize += totalSize
                                            currentSize -= totalSize
                                        }
                                        // Example with files a of 100 bytes and b of 300, where b
                                        // is last: a reporting 100/100 adds 100 to
                                        // finishedTotalSize and reports 100/400, which is 25. b
                                        // reporting 150/300 then reports 250/400, which is 62.
                                        currentSize += finishedTotalSize
                                        totalSize = batchTotalSize

                                        reportProgress(
                                            request,
                                            currentSize,
                                            totalSize
                                        )
                                    }
                                }

                        }

                        // The returned handle is stored in tasks so that it can be cancelled
                        // later.
                        tasks += client.asyncMultipartUpload(
                            multipartUploadRequest,
                            object :
                                OSSCompletedCallback<MultipartUploadRequest<*>, CompleteMultipartUploadResult> {
                                // The request's own key and local path are passed on, so the map
                                // pairs each local file with its uploaded URL.
                                override fun onSuccess(
                                    request: MultipartUploadRequest<*>,
                                    result: CompleteMultipartUploadResult?
                                ) {
                                    doUploadSuccess(
                                        request,
                                        request.objectKey,
                                        request.uploadFilePath,
                                        cancelableContinuation
                                    )
                                }

                                override fun onFailure(
                                    request: MultipartUploadRequest<*>,
                                    clientException: ClientException?,
                                    serviceException: ServiceException?
                                ) {
                                    doUpdateLoadError(
                                        request,
                                        request.objectKey,
                                        request.uploadFilePath,
                                        cancelableContinuation,
                                        clientException, serviceException
                                    )
                                }
                            })
                    } else {
                        // Single put per file. Its progress is reported per file, so with several
                        // paths the percentage starts again from each file's own size.
                        val putObjectRequest = PutObjectRequest(
                            configBean!!.bucketName,
                            getObjectKey(uploadFilePath),
                            uploadFilePath
                        ).also { request ->
                            val file = File(uploadFilePath)
                            if (!file.exists()) {
                                doUpdateLoadError(
                                    request,
                                    request.objectKey,
                                    request.uploadFilePath,
                                    cancelableContinuation,
                                    null,
                                    null,
                                )
                                return@forEach
                            }

                            // Each retry the SDK performs on this request is logged.
                            request.setRetryCallback(PutRetryCallback(request))
                            request.progressCallback =
                                object : OSSProgressCallback<PutObjectRequest> {
                                    override fun onProgress(
                                        request: PutObjectRequest?,
                                        currentSize: Long,
                                        totalSize: Long
                                    ) {
                                        reportProgress(request, currentSize, totalSize)
                                    }
                                }
                        }

                        tasks += client.asyncPutObject(
                            putObjectRequest,
                            object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                                override fun onSuccess(
                                    request: PutObjectRequest,
                                    result: PutObjectResult?
                                ) {
                                    doUploadSuccess(
                                        request,
                                        request.objectKey,
                                        request.uploadFilePath,
                                        cancelableContinuation
                                    )
                                }

                                override fun onFailure(
                                    request: PutObjectRequest,
                                    clientException: ClientException?,
                                    serviceException: ServiceException?
                                ) {
                                    doUpdateLoadError(
                                        request,
                                        request.objectKey,
                                        request.uploadFilePath,
                                        cancelableContinuation,
                                        clientException, serviceException
                                    )
                                }
                            })
                    }
                }
            }
        }

        /**
         * Joins fileHttpUrl and the key with no separator in between; an empty or null key gives
         * "".
         */
        private fun getAllPath(objectKey: String?): String {
            return if (objectKey.isNullOrEmpty()) "" else "${fileHttpUrl}$objectKey"
        }

        /**
         * Builds prefix/yyyy/MM/dd/<millis><counter>.<ext>, with the date folder in the device's
         * default time zone. For example, prefix QWERphotos, millis 1700000000000, counter 7 and
         * path /sdcard/a.png give QWERphotos/<date>/17000000000007.png. If getFormatName throws,
         * for example on malformed percent escapes, the extension becomes jpg and the counter
         * advances again.
         */
        @SuppressLint("SimpleDateFormat")
        fun getObjectKey(path: String): String {
            val dateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd")
            val date = Date()
            val dateRoad = dateFormat.format(date)
            val mDateMills = "${date.time}"
            val fileKey: String = runCatching {
                "${this.uploadFilePath}/$dateRoad/$mDateMills${autoIncrease.getAndIncrement()}.${
                    getFormatName(
                        path
                    )
                }"
            }.getOrElse {
                "${this.uploadFilePath}/$dateRoad/$mDateMills${autoIncrease.getAndIncrement()}.jpg"
            }

            Log.d(TAG, "uploadFilePath=${this.uploadFilePath},path=${path}")
            Log.d(TAG, fileKey)
            return fileKey
        }

        private fun getDateString(): String {
            return "" + System.currentTimeMillis()
        }

        /**
         * URL-decodes, trims characters up to the space, takes the last "/" segment, splits it on
         * dots and drops trailing empty pieces. "x/clip.tar.gz" gives "gz", "x/.hidden" gives
         * "hidden", and "x/noext" or "x/file." give "jpg".
         */
        private fun getFormatName(fileName: String): String {
            val name = URLDecoder.decode(fileName, Charsets.UTF_8.name()).trim { it <= ' ' }
                .split("/").last().split(Regex("\\.")).dropLastWhile { it.isEmpty() }

            return if (name.size >= 2) {
                name.last()
            } else "jpg"
        }

        /**
         * Four uppercase letters A to Z drawn from SecureRandom, placed in front of the folder to
         * form the key prefix.
         */
        private fun getRandomLetter(): String {
            val length = 4
            val random: Random = SecureRandom()
            val builder = StringBuilder()
            for (i in 0 until length) {
                val letter = ('A' + random.nextInt(26))
                builder.append(letter)
            }
            return builder.toString()
        }

        /**
         * The order matters: the client is built first, then the key prefix is set, and only then
         * does execute run, because getObjectKey reads that prefix. A failed config request gives
         * a "client init error" result rather than an exception.
         */
        suspend fun doUpload(): UploadResult {
            initOssClient()

            if (client == null) return UploadResult(
                success = false,
                message = "client init error",
                successPath = successPath,
                successPathMap = successPathMap,
                exception = null
            )
            this.uploadFilePath = getRandomLetter() + configBean!!.folder

            return execute(client!!)
        }
    }

    /**
     * Produces a signed URL for the object behind url, processed to the given width, converted to
     * webp at quality 90. Whenever the client is missing or a step fails, the input url comes back
     * unchanged.
     */
    class OssResizeTask(
        ossType: String = "DEFAULT_PATH",
        private val url: String,
        private val width: String
    ) : OssTask(ossType) {
        suspend fun doResize(): String {
            initOssClient()

            if (client == null) {
                return url
            }

            val params = ConcurrentHashMap<String, String>().apply {
                put("x-oss-process", "image/resize,w_${width}/format,webp/quality,q_90")
            }

            return generatePresignedUrl(url, width)
        }

        private fun generatePresignedUrl(
            objectKey: String,
            width: String
        ): String {
            if (client == null || configBean == null) return objectKey
            if (objectKey.isEmpty()) return objectKey
            try {
                var result: String? = ""
                if (objectKey.contains("?")) {
                    val string = objectKey.split(Regex("\\?")).dropLastWhile { it.isEmpty() }.toTypedArray()
                }

                if (StringUtils.isEmpty(objectKey)) {
                    return objectKey
                }

                //将URI字符串解析为URI对象，并取其路径
                val realObjectKey: String = URI(objectKey).let {
                    it.path ?: return objectKey
                }

                if (realObjectKey.isEmpty()) return objectKey
                // Drops the leading "/" that URI.path always starts with when it is non-empty.
                val objectKey1 = realObjectKey.substring(1, realObjectKey.length)

                val request = GeneratePresignedUrlRequest(
                    configBean?.bucketName,
                    objectKey1
                )
                //设置签名URL过期时间，单位为秒
                request.expiration = 1 * 60 * 60L
                // OSS image processing: resize to the given width, convert to webp, quality 90; it
                // becomes part of the signed URL.
                request.process = "image/resize,w_${width}/format,webp/quality,q_90"

                try {
                    result = client!!.presignConstrainedObjectURL(request).toString()
                    // With a cdnDomain set and a query present, the host is swapped for https plus
                    // the cdnDomain, and the raw path and query stay unchanged.
                    if (!TextUtils.isEmpty(configBean?.cdnDomain)) {
                        val uri = URI(result)
                        val url =
                            "https://${configBean?.cdnDomain ?: null}${uri.rawPath}"
                        if (uri.rawQuery != null) {
                            return "$url?${uri.rawQuery}"
                        }
                    }
                    return result ?: objectKey
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }

                return result ?: objectKey
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

            return objectKey
        }
    }

    /**
     * Outcome returned by every upload path. successPath holds full URLs or VOD media ids, and
     * exception is the SDK exception behind a failure, when one was given.
     */
    data class UploadResult(
        val success: Boolean,
        val message: String? = null,
        val successPath: List<String> = mutableListOf(),
        //上传本地地址与网络地址的映射关系
        val successPathMap: Map<String, String> = mutableMapOf(),
        val exception: Exception? = null
    )

    /**
     * Uploads one video through the VOD client. Its config comes from a separate endpoint and
     * carries uploadAuth, uploadAddress and mediaId, and the result reports mediaId in place of a
     * URL.
     */
    class VodUploadTask(
        private val path: String
    ) {
        var vodClient: VODUploadClient? = null
        var configBean: AliOssVideoConfigBean? = null
        /**
         * Kept so that callbacks arriving later can resume the coroutine; it is cleared after
         * resuming so that no second resume happens.
         */
        private var cancellableContinuation: CancellableContinuation<UploadResult>? = null
        /**
         * Set on success, on failure and on cancellation alike, so only the first outcome resumes
         * the continuation.
         */
        private var isCanceled = false
        private val successPath = mutableListOf<String>()
        private val successPathMap = mutableMapOf<String, String>()

        /**
         * Passed to the client's init. The upload auth and address are handed over in
         * onUploadStarted, per file, rather than at init; progress is only logged.
         */
        val callback = object : VODUploadCallback() {
            override fun onUploadSucceed(info: UploadFileInfo?, result: VodUploadResult?) {
                super.onUploadSucceed(info, result)
                Log.d(TAG, "vod onUploadSucceed,videoID=${result?.videoid}")
                doSuccess(result)
            }

            override fun onUploadFailed(info: UploadFileInfo?, code: String?, message: String?) {
                super.onUploadFailed(info, code, message)
                Log.d(TAG, "vod onUploadFailed,code=$code message=${message}")
                doFail(message)
            }

            override fun onUploadProgress(info: UploadFileInfo?, uploadedSize: Long, totalSize: Long) {
                Log.d(TAG, "vod onUploadProgress,uploadedSize=$uploadedSize totalSize=$totalSize")
                super.onUploadProgress(info, uploadedSize, totalSize)
            }

            override fun onUploadStarted(uploadFileInfo: UploadFileInfo?) {
                super.onUploadStarted(uploadFileInfo)
                Log.d(TAG, "vod onUploadStarted")
                vodClient?.setUploadAuthAndAddress(
                    uploadFileInfo,
                    configBean?.uploadAuth,
                    configBean?.uploadAddress
                )
            }

            override fun onUploadTokenExpired() {
                super.onUploadTokenExpired()
            }
        }

        /**
         * Resumes with success=false and the SDK's message, then stops the client.
         */
        private fun doFail(message: String?) {
            if (isCanceled) return

            isCanceled = true

            cancellableContinuation?.resume(
                UploadResult(
                    success = false,
                    message = message,
                    successPath = successPath,
                    successPathMap = successPathMap,
                    exception = null
                )
            )
            cancellableContinuation = null
            release()
        }

        /**
         * A null result is treated as a failure with message "error". The reported path is the
         * config's mediaId; the result's videoid is only logged.
         */
        private fun doSuccess(result: VodUploadResult?) {
            if (isCanceled) return

            if (result == null) {
                doFail("error")
                return
            }

            isCanceled = true

            successPath.add(configBean!!.mediaId)
            successPathMap[path] = configBean!!.mediaId

            cancellableContinuation?.resume(
                UploadResult(
                    success = true,
                    message = "",
                    successPath = successPath,
                    successPathMap = successPathMap,
                    exception = null
                )
            )
            cancellableContinuation = null
            release()
        }

        /**
         * The continuation is stored before start so the callback can resume it. Cancelling the
         * coroutine stops the client through release. The file is added with fixed title,
         * description and category.
         */
        suspend fun execute(client: VODUploadClient): UploadResult {
            return suspendCancellableCoroutine { cancelableContinuation ->

                this.cancellableContinuation = cancelableContinuation
                cancelableContinuation.invokeOnCancellation {
                    isCanceled = true
                    release()
                }

                val filePath = path
                val info = VodInfo().apply {
                    title = "gai_video"
                    desc = "gai_video"
                    cateId = 19
                }
                client.addFile(
                    filePath,
                    info
                )

                client.start()
            }
        }

        /**
         * Last "/" segment of path when it contains a dot; otherwise "<millis>.mp4". "/a/v.mov"
         * gives "v.mov", and both "/a/video" and "" give "<millis>.mp4".
         */
        private fun getFileName(): String {
            val item = path.split("/")
            return if (!item[item.size - 1].contains(".")) {
                "${System.currentTimeMillis()}.mp4"
            } else {
                item[item.size - 1]
            }
        }

        /**
         * Same flow as OssUploadTask.doUpload; when the config request fails, the result has
         * success=false and empty lists.
         */
        suspend fun doUpload(): UploadResult {
            initOssClient()

            if (vodClient == null) return UploadResult(
                success = false,
                message = "client init error"
            )

            return execute(vodClient!!)
        }

        /**
         * Same shape as OssTask.initOssClient, but it reads AliOssVideoConfigBean and initializes
         * the client with only the callback; the credentials arrive later in onUploadStarted.
         */
        suspend fun initOssClient() {
            if (configBean != null) return

            val response = runCatching {
                requestConfig()
            }.getOrElse {
                if (it is CancellationException) throw it
                Resource.Error(throwable = it)
            }

            if (response is Resource.Success) {
                configBean = response.data as AliOssVideoConfigBean?
            }

            Logger.I(
                TAG, true,
                "initOssClient configBean=${configBean != null}"
            )

            configBean?.let { realConfig ->
                vodClient = VODUploadClientImpl(AppUtil.context).apply {
                    init(callback)
                }
            }
        }

        private suspend fun requestConfig(): Resource<*> {
            // The same file name is sent as title and as fileName. userId is "" when no user is
            // logged in.
            val temp = getFileName()

            return GAIOSSUtil.ossViewModel.apiService.getAliOssVideoPublishConfig(
                title = temp,
                fileType = "VIDEO",
                fileName = temp,
                userId = AccountManager.userInfo?.id ?: ""
            ).processResponse()
        }

        /**
         * Same mapping as OssTask.processResponse: Success only for HTTP success with body code 0,
         * a broadcast on 607, the localized message for 429, and statistics for every error except
         * cancellation.
         */
        private fun Response<*>.processResponse(): Resource<*> {
            val url: String? = this.raw()?.request?.url?.toUri()?.toString()
            return runCatching {
                if (this.isSuccessful) {
                    val data = this.body() as ApiResponse<*>?
                    if (data?.code == 0) {
                        Resource.Success(data = data.data)
                    } else {
                        if (data?.code == 607) {
                            kotlin.runCatching {
                                LocalBroadcastManager.getInstance(AppUtil.context).sendBroadcast(
                                    Intent("intent.member.over.time")
                                )
                            }.onFailure {
                                it.printStackTrace()
                            }
                        }

                        val msg = if (data?.code == 429) {
                            getString(R.string.Network_Response_Error_429)
                        } else data?.msg
                        Resource.Error(
                            errorCode = data?.code,
                            errorMsg = msg,
                            httpCode = this.code()
                        ).apply {
                            StatisticsUtil.httpErrorLogEvent(
                                this.errorCode,
                                url ?: "",
                                "$this"
                            )
                        }
                    }
                } else {
                    if (this.code() == HttpConst.HTTP_ERROR_429) {
                        Resource.Error(
                            errorCode = this.code(),
                            errorMsg = getString(R.string.Network_Response_Error_429)
                        )
                    } else {
                        Resource.Error(
                            null,
                            null,
                            this.code(),
                            this.message()
                        )
                    }.apply {
                        StatisticsUtil.httpErrorLogEvent(
                            this.errorCode,
                            url ?: "",
                            "$this"
                        )
                    }
                }
            }.getOrElse {
                Resource.Error(throwable = it).apply {
                    if (it !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(
                            this.errorCode,
                            url ?: "",
                            "$this"
                        )
                    }
                }
            }
        }

        /**
         * Called after an outcome or on cancellation; stops the client and drops it, so a later
         * release does nothing.
         */
        fun release() {
            vodClient?.stop()
            vodClient = null
        }
    }

    /**
     * A new task is built on each call, so every call requests a fresh config before signing.
     */
    suspend fun getResizeImgUrl(
        ossType: String = OSS_TYPE_DEFAULT_PATH,
        url: String,
        width: String
    ): String {
        return OssResizeTask(ossType = ossType, url, width).doResize()
    }

    /**
     * Wraps the path in a one-element list and uses the defaults of uploadFiles: a single put and
     * cancel on failure.
     */
    suspend fun uploadFile(
        ossType: String = OSS_TYPE_DEFAULT_PATH,
        path: String,
        fileHttpUrl: String? = "",
        progressBlock: ((progress: Int) -> Unit)? = null
    ): UploadResult {
        return uploadFiles(ossType, mutableListOf(path), fileHttpUrl, progressBlock = progressBlock)
    }

    suspend fun uploadVodFile(path: String): UploadResult {
        return VodUploadTask(path).doUpload()
    }

    /**
     * Returns once every path has reported, or at the first failure when onFailCancelAll is true;
     * multipart switches each file to a multipart upload with progress spread across the whole
     * batch.
     */
    suspend fun uploadFiles(
        ossType: String = OSS_TYPE_DEFAULT_PATH,
        path: List<String>,
        fileHttpUrl: String? = "",
        onFailCancelAll: Boolean = true, //为true 上传失败则停止全部上传
        multipart: Boolean = false,
        progressBlock: ((progress: Int) -> Unit)? = null
    ): UploadResult {
        return OssUploadTask(
            ossType = ossType,
            paths = path,
            fileHttpUrl = fileHttpUrl,
            progressBlock = progressBlock,
            multipart = multipart,
            onFailCancelAll = onFailCancelAll,
        ).doUpload()
    }
}
