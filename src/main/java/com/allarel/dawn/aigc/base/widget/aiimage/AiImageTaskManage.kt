/*
 * Keeps one image-generation task per payload string. Each task sends a create request, then polls
 * that task's status until it finishes, gives up or is released, and posts every outcome to one
 * shared LiveData. startImgTask starts a new task, restarts one on force reset, or replays the
 * cached result of an existing one. clearImgTask releases every task that shares a business tag.
 * Inside a task, calls run start → getTask → doPolling → release, and state moves from idle to
 * requesting, then to success or fail.
 */
package com.allarel.dawn.aigc.base.widget.aiimage

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpConst
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.OKHttpPool
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveData
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.bean.AiCreateImageReq
import com.allarel.dawn.aigc.bean.AiCreateImageResponse
import com.allarel.dawn.aigc.bean.AiCreateImageStatusBean
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object AiImageTaskManage {
    /**
     * Lifecycle values for AdventureTask.state. A task stays at requesting for the whole create
     * call and the polling that follows, and changes only when polling ends or the create call
     * fails.
     */
    const val STATE_IDLE = 0
    const val STATE_REQUESTING = 1
    const val STATE_REQUESTED_SUCCESS = 2
    const val STATE_REQUESTED_FAIL = 3

    /**
     * Every task posts to this one LiveData from IO coroutines through postValue, so observers
     * tell events apart by the payload each UI state carries.
     */
    val aiCreateImageLiveData by lazy {
        SingleLiveData<AiImageUIState>()
    }

    /**
     * Keyed by payload, so there is at most one task per payload. A failed task releases itself
     * but stays in the map until clearImgTask or a force reset replaces it.
     */
    val taskMap = mutableMapOf<String, AdventureTask>()

    /**
     * Three cases: no entry creates and starts a task; isForceReset releases the old task and
     * starts a fresh one under the new tag; otherwise nothing is started, the existing task's
     * status is replayed, and the tag argument is ignored.
     */
    fun startImgTask(payload: String, tag: String, isForceReset: Boolean = false) {
        val adventureTask = taskMap[payload]
        if (adventureTask == null) {
            AdventureTask(payload = payload, tag = tag).also {
                taskMap[payload] = it
                it.start()
            }
            return
        }
        if (isForceReset) {
            adventureTask.release()
            AdventureTask(payload = payload, tag = tag).also {
                taskMap[payload] = it
                it.start()
            }
            return
        }
        Logger.d("AAA", "startImgTask task is already exist, payload=$payload, task=$adventureTask")
        // Because failed tasks stay in the map, calling again without isForceReset only reposts a
        // generic empty failure and never retries.
        if (adventureTask.state == STATE_REQUESTED_FAIL) {
            aiCreateImageLiveData.postValue(
                AiImageUIState.AiCreateImageFailed(
                    Resource.Error(),
                    payload
                )
            )
            return
        }
        // For a requesting or finished task, replays the last polled status. The bean is null
        // until the first successful poll, and taskId becomes "" before the create response
        // arrives.
        aiCreateImageLiveData.postValue(
            AiImageUIState.AiCreateExistState(
                adventureTask.aiCreateImageStatusBean,
                payload,
                adventureTask.taskId.orEmpty(),
                adventureTask.selectId
            )
        )
    }

    /**
     * A null or empty id is ignored, so this cannot clear a selection, and unknown payloads are
     * ignored too. The stored id is returned only through AiCreateExistState.
     */
    fun setSelectItemId(payload: String, id: String?) {
        if (id.isNullOrEmpty()) return
        taskMap[payload]?.apply {
            selectId = id
        }
    }

    /**
     * Removes through the key iterator so entries can be deleted while looping. If anything
     * throws, the trace is printed and the loop stops, which leaves the matching tasks not yet
     * reached still in the map.
     */
    fun clearImgTask(tag: String) {
        runCatching {
            val iterator = taskMap.keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (taskMap[key]?.tag == tag) {
                    taskMap[key]?.release()
                    iterator.remove()
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    class AdventureTask(
        val payload: String,//绘图请求参数
        val tag: String//业务id
    ) {
        /**
         * Replaced by intervalSecond from the create response. A value of zero or less makes
         * polling wait 10 s instead.
         */
        var taskInterval = 5 // 下次轮询时间间隔 默认是5s
        val messageId: String? = ""//消息id
        val roleId: String? = ""//角色id

        /**
         * release() does not cancel this scope. Work already launched stops only at the isReleased
         * checks after the create request and in the polling loop.
         */
        var scope: CoroutineScope? = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        /**
         * Each task builds its own Retrofit on HttpEnv.baseUrl with the pooled OkHttp client.
         * release nulls both fields, so later getTask calls return early.
         */
        private var retrofit: Retrofit? = Retrofit.Builder()
            .baseUrl(HttpEnv.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(OKHttpPool.instance.getOKHttpClient())
            .build()
        private var apiService: AiImageService? = retrofit?.create(AiImageService::class.java)

        var state: Int = STATE_IDLE
        /**
         * Filled from the create response and sent as the only argument of every status request.
         */
        var taskId: String? = null
        var isReleased = false
        /**
         * Last non-null status from polling. It drives the replay in startImgTask and the decision
         * made at the poll limit.
         */
        var aiCreateImageStatusBean: AiCreateImageStatusBean? = null
        var selectId: String? = null
        /**
         * Counts polling rounds that did not finish, whether the request succeeded or failed.
         */
        private var pollCount = 0

        /**
         * Returns silently when the task is already released, leaving state at requesting.
         * Otherwise it maps the create call to a Resource: a non-2xx HTTP reply gives the HTTP
         * code (429 gets the localized message); a 2xx reply whose body code is not 200 gives the
         * body code, body message and HTTP code; a thrown exception gives an Error that carries
         * the throwable.
         */
        fun getTask() {
            val data = AiCreateImageReq(
                payload = payload
            )
            if (apiService == null) return
            scope?.launch(Dispatchers.IO) {
                val result: Resource<AiCreateImageResponse> = try {
                    val response = apiService!!.aiCreateImage(data)
                    val url = response.raw()?.request?.url?.toUri()?.toString()
                    try {
                        // The inner try covers parsing after the response exists, so its errors
                        // can be logged with the request url. The outer catch covers the call
                        // itself and logs nothing.
                        if (!response.isSuccessful) {
                            val error: Resource.Error = if (response.code() == HttpConst.HTTP_ERROR_429) {
                                Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                            } else {
                                Resource.Error(response.code(), response.message())
                            }
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        } else {
                            val body = response.body()
                            if (body != null && body.code == 200) {
                                Resource.Success(body.result)
                            } else {
                                val code = body?.code
                                // The broadcast has its own try so that a failure to send it
                                // cannot replace the business error built below.
                                try {
                                    // membership expired
                                    if (code == 607) {
                                        LocalBroadcastManager.getInstance(AppUtil.context)
                                            .sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                val message = if (body?.code == 429) {
                                    getString(R.string.Network_Response_Error_429)
                                } else {
                                    body?.message
                                }
                                val error = Resource.Error(body?.code, message, response.code())
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                error
                            }
                        }
                    } catch (e: Throwable) {
                        val error = Resource.Error(null, null, null, null, e)
                        // Cancellation is returned as an error but not sent to statistics.
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        }
                        error
                    }
                } catch (e: Throwable) {
                    Resource.Error(null, null, null, null, e)
                }
                // If release happened while the request was in flight, the result is dropped and
                // nothing is posted.
                if (isReleased) return@launch
                when (result) {
                    is Resource.Success -> {
                        val body = result.data
                        // A success with a null result posts nothing and starts no polling, so the
                        // task stays at requesting without being released.
                        body?.let {
                            taskId = it.taskId
                            taskInterval = it.intervalSecond
                            aiCreateImageLiveData.postValue(
                                AiImageUIState.AiCreateImageSuccess(body, payload)
                            )
                            doPolling()
                        }
                    }
                    is Resource.Error -> {
                        // Marks the failure before release so that later startImgTask calls replay
                        // it.
                        state = STATE_REQUESTED_FAIL
                        aiCreateImageLiveData.postValue(
                            AiImageUIState.AiCreateImageFailed(result, payload)
                        )
                        release()
                    }
                }
            }
        }

        /**
         * Each round checks the release flag, requests status for taskId, maps the reply the same
         * way getTask does, and checks the flag again before posting. Error rounds are skipped
         * silently and retried after the delay.
         */
        fun doPolling() {
            scope?.launch {
                do {
                    if (isReleased) break
                    val result: Resource<AiCreateImageStatusBean> = try {
                        val response = apiService!!.aiCreateImageStatus(taskId)
                        val url = response.raw()?.request?.url?.toUri()?.toString()
                        try {
                            if (!response.isSuccessful) {
                                val error: Resource.Error = if (response.code() == HttpConst.HTTP_ERROR_429) {
                                    Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                                } else {
                                    Resource.Error(response.code(), response.message())
                                }
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                error
                            } else {
                                val body = response.body()
                                if (body != null && body.code == 200) {
                                    Resource.Success(body.result)
                                } else {
                                    val code = body?.code
                                    try {
                                        // membership expired
                                        if (code == 607) {
                                            LocalBroadcastManager.getInstance(AppUtil.context)
                                                .sendBroadcast(Intent("intent.member.over.time"))
                                        }
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                    val message = if (body?.code == 429) {
                                        getString(R.string.Network_Response_Error_429)
                                    } else {
                                        body?.message
                                    }
                                    val error = Resource.Error(body?.code, message, response.code())
                                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                    error
                                }
                            }
                        } catch (e: Throwable) {
                            val error = Resource.Error(null, null, null, null, e)
                            if (e !is CancellationException) {
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            }
                            error
                        }
                    } catch (e: Throwable) {
                        Resource.Error(null, null, null, null, e)
                    }
                    if (isReleased) break
                    Logger.d("AAA", "doPolling result=$result")
                    when (result) {
                        is Resource.Success -> {
                            val data = result.data
                            if (data != null) {
                                aiCreateImageStatusBean = data
                                aiCreateImageLiveData.postValue(
                                    AiImageUIState.AiCreateImageStateSuccess(
                                        data,
                                        payload,
                                        taskId.orEmpty()
                                    )
                                )
                                // Status 2 or 4 ends polling as success. Any other status keeps
                                // polling.
                                if (data.task.status == 2 || data.task.status == 4) {
                                    state = STATE_REQUESTED_SUCCESS
                                    break
                                }
                            }
                        }
                        is Resource.Error -> {}
                    }
                    if (isReleased) break
                    pollCount++
                    if (pollCount > 100) {
                        // At the limit, the outcome depends only on whether the last stored status
                        // had any works. A stale success is reposted, or an empty failure is
                        // posted.
                        val workList = aiCreateImageStatusBean?.works
                        if (workList.isNullOrEmpty()) {
                            aiCreateImageLiveData.postValue(
                                AiImageUIState.AiCreateImageStateFailed(
                                    Resource.Error(),
                                    payload,
                                    taskId.orEmpty()
                                )
                            )
                        } else {
                            aiCreateImageLiveData.postValue(
                                AiImageUIState.AiCreateImageStateSuccess(
                                    aiCreateImageStatusBean,
                                    payload,
                                    taskId.orEmpty()
                                )
                            )
                        }
                        state = if (workList.isNullOrEmpty()) STATE_REQUESTED_FAIL else STATE_REQUESTED_SUCCESS
                        break
                    }
                    // The wait comes after each round's result, so the first status request is
                    // sent as soon as the create call succeeds.
                    if (taskInterval <= 0) {
                        delay(10000)
                    } else {
                        delay(1000L * taskInterval)
                    }
                } while (!isReleased)
                // Runs on every exit: finished, limit reached, or released elsewhere.
                release()
            }
        }

        fun start() {
            // Only an idle task can start, so calling start twice, or on a finished task, does
            // nothing.
            if (state != STATE_IDLE) {
                return
            }
            state = STATE_REQUESTING
            getTask()
        }

        /**
         * Idempotent. It changes neither state nor taskMap. With scope null, later launches do
         * nothing, and running loops stop at their next isReleased check.
         */
        fun release() {
            if (isReleased) return
            isReleased = true
            scope = null
            retrofit = null
            apiService = null
        }

        /**
         * Used by the startImgTask log. It leaves out selectId.
         */
        override fun toString(): String {
            return "state=$state, taskId=$taskId, taskInterval=$taskInterval, payload=$payload, tag=$tag, isReleased=$isReleased, aiCreateImageStatusBean=$aiCreateImageStatusBean"
        }


    }
}
