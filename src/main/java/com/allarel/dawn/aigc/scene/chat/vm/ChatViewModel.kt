/*
 * Runs the chat screen's server requests and publishes their outcomes for the UI to observe. Each
 * public method calls one ChatHttpService endpoint, either in a coroutine launched in
 * viewModelScope or, for getIntiPayStatus, in the caller's coroutine. Every call turns the
 * response into Resource.Success or Resource.Error through the same nested try/catch block: HTTP
 * failures and non-200 body codes become errors, 429 gets a localized message, body code 607 sends
 * a local broadcast, and errors go to StatisticsUtil. Results then go to a MutableSharedFlow or
 * SingleLiveData field chosen per request. Shared state is the reqAsring flag and two Job
 * references that keep intimacy and inspire requests from piling up.
 */
package com.allarel.dawn.aigc.scene.chat.vm

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.SingleLiveData
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.role.IntiListReq
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmEntranceReq
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.role.MgmShortUrlReq
import com.allarel.dawn.aigc.role.MgmShortUrlResp
import com.allarel.dawn.aigc.role.QueryNpcDetail
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.chat.cache.ChatDaoProvider
import com.allarel.dawn.aigc.scene.chat.entity.AsrState
import com.allarel.dawn.aigc.scene.chat.entity.BreakoutState
import com.allarel.dawn.aigc.scene.chat.entity.GetClothesState
import com.allarel.dawn.aigc.scene.chat.entity.InspireState
import com.allarel.dawn.aigc.scene.chat.entity.IntiListState
import com.allarel.dawn.aigc.scene.chat.entity.MgmInfoState
import com.allarel.dawn.aigc.scene.chat.entity.MgmShareUrlState
import com.allarel.dawn.aigc.scene.chat.entity.QueryNpcState
import com.allarel.dawn.aigc.scene.chat.entity.TranslateState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.BreakoutConfigRes
import com.allarel.dawn.aigc.scene.chat.http.BreakoutReq
import com.allarel.dawn.aigc.scene.chat.http.ChatHttpService
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.InspireRequest
import com.allarel.dawn.aigc.scene.chat.http.InspireRet
import com.allarel.dawn.aigc.scene.chat.http.IntiPayStatus
import com.allarel.dawn.aigc.scene.chat.http.IntiPayStatusReq
import com.allarel.dawn.aigc.scene.chat.http.IntiPopQueryResp
import com.allarel.dawn.aigc.scene.chat.http.IntimacyPopReq
import com.allarel.dawn.aigc.scene.chat.http.ProfileRet
import com.allarel.dawn.aigc.role.IntiLevel
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.java.KoinJavaComponent

/**
 * Results leave through two kinds of holders: MutableSharedFlow fields written with emit, and
 * SingleLiveData fields written with postValue. The flows are built with the default
 * MutableSharedFlow(), which has no replay and no buffer. A value emitted while no collector is
 * subscribed is therefore dropped, and emit suspends until every active collector has taken it.
 */
class ChatViewModel : BaseNoMVIViewModel() {
    val intiListState = MutableSharedFlow<IntiListState>()
    /**
     * Carries both outcomes of getIntimacyList and doIntimacyClick: IntimacySuccess with the
     * intimacy list and optional Mgm info, or IntimacyFailed.
     */
    val mgmInfoState = SingleLiveData<MgmInfoState>()
    /**
     * Receives the short-link result of getMgmShortUrl; a success with null data posts nothing.
     */
    val mgmShortUrlState = SingleLiveData<MgmShareUrlState>()
    /**
     * Receives getClothes results; a success is paired with the UiMessage passed in, so the
     * observer knows which message asked.
     */
    val getClothesState = SingleLiveData<GetClothesState>()
    /**
     * Gets only successful, non-null popup query results from queryPop; errors are logged and
     * dropped.
     */
    val queryPopState = MutableSharedFlow<IntiPopQueryResp>()
    /**
     * Sees Loading, then Succeed or Error, for each reqInspire call, each tagged with the caller's
     * click flag.
     */
    val inspireState = MutableSharedFlow<InspireState>()
    /**
     * Created on first access by lazy; queryNpcState emits exactly one Success or Fail to it per
     * completed call.
     */
    val npcState: MutableSharedFlow<QueryNpcState> by lazy { MutableSharedFlow() }

    /**
     * No method in this class emits to this flow or to asrState below; both are public, so any
     * code holding this view model can.
     */
    val translateState: MutableSharedFlow<TranslateState> by lazy { MutableSharedFlow() }
    val asrState: MutableSharedFlow<AsrState> by lazy { MutableSharedFlow() }
    /**
     * Only reqBreakoutConfig emits here, and only for a successful config whose content is neither
     * null nor empty.
     */
    val breakoutState: MutableSharedFlow<BreakoutState> by lazy { MutableSharedFlow() }
    /**
     * In this class only reqAsr writes it, and only to true; internal visibility lets other code
     * in the same module read or reset it, and sending() exposes it.
     */
    internal var reqAsring = false

    fun sending() = reqAsring

    /**
     * The flag is raised before launch, so sending() already returns true when this call returns,
     * even if the transcription coroutine has not started. The AsrTranscriber receives the
     * message, this view model and the recorded file, and its run() executes inside
     * viewModelScope, so the coroutine is cancelled when the view model is cleared.
     */
    fun reqAsr(file: File, msg: UiMessage) {
        reqAsring = true
        viewModelScope.launch {
            AsrTranscriber(msg, this@ChatViewModel, file).run()
        }
    }

    /**
     * Loads the intimacy list for an NPC and, when PublishConfigManager.isMgmActive() is true, the
     * Mgm info, then posts IntimacySuccess. A failed Mgm request is tolerated and leaves mgmInfo
     * null. A failed list request posts IntimacyFailed only when click is true. Calls made while
     * an earlier one is still running, and calls without a logged-in account, are ignored rather
     * than queued.
     */
    fun getIntimacyList(npcId: String, click: Boolean) {
        // intimacyJob is set only here, so this guard only prevents overlap between
        // getIntimacyList calls; doIntimacyClick is not tracked and can run alongside it.
        if (intimacyJob?.isActive == true) {
            return
        }

        if (!AccountManager.isLogined()) {
            return
        }

        Logger.i("ChatViewModel", "getIntimacyPop: npcId=$npcId")
        intimacyJob?.cancel()
        // Stores the job so the guard above sees it until the coroutine completes.
        intimacyJob = viewModelScope.launch {
            var ret: Resource<IntiListResp>

            // The outer catch covers exceptions from the suspend call itself, such as I/O or
            // conversion failures, and records them without statistics. The inner catch covers
            // reading the response and does report to statistics.
            try {
                val rsp = http.intimacyList(IntiListReq(npcId))
                // The request URL is used only as the statistics key; it falls back to an empty
                // string when the raw response or its request is missing.
                val url = rsp.raw()?.request?.url?.toUri()?.toString()
                try {
                    // HTTP-level failure: a 429 status gets the localized rate-limit text, and any
                    // other status keeps the status code and the reason phrase from rsp.message().
                    if (rsp.isSuccessful.not()) {
                        ret = if (rsp.code() == 429) {
                            Resource.Error(
                                rsp.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(rsp.code(), rsp.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(ret!!.errorCode, url ?: "", ret.toString())
                    } else {
                        val body = rsp.body()
                        // Success needs both an HTTP 2xx and a body code of 200; body.result may
                        // still be null, which the check after the try blocks handles.
                        if (body != null && body.code == 200) {
                            ret = Resource.Success(body.result)
                        } else {
                            try {
                                // Body code 607 also sends the app-wide local broadcast
                                // "intent.member.over.time". The surrounding try ensures a
                                // broadcast failure cannot stop the Error below from being built.
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            // The error holds the body code, the body message (or the rate-limit
                            // text when the body code is 429), and the HTTP status as the third
                            // argument; with a null body the code and message are both null.
                            ret = Resource.Error(
                                body?.code,
                                if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                else body?.message,
                                rsp.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                ret.errorCode,
                                url ?: "",
                                ret.toString()
                            )
                        }
                    }

                } catch (throwable: Throwable) {
                    ret = Resource.Error(throwable = throwable)
                    // The imported CancellationException is the JVM class that coroutine
                    // cancellation uses, so a cancelled request still becomes an Error here but is
                    // kept out of the statistics.
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(ret.errorCode, url ?: "", ret.toString())
                    }
                }
            } catch (e: Throwable) {
                ret = Resource.Error(throwable = e)
            }

            // A Success whose data is null counts as a failure too, which is what makes
            // commonOpenData!! further down unable to throw.
            if (ret !is Resource.Success || ret.data == null) {
                // Only a user-initiated call reports the failure, with errorMsg "quick"; a call
                // with click false fails silently.
                if (click) {
                    mgmInfoState.postValue(
                        MgmInfoState.IntimacyFailed(
                            Resource.Error(
                                errorMsg = "quick",
                            )
                        )
                    )
                }
                return@launch
            }

            var ret2: Resource<MgmInfo>? = null
            // The Mgm request is made only after the list request succeeded and only while the
            // publish config reports it active; otherwise ret2 stays null.
            if (PublishConfigManager.isMgmActive()) {
                try {
                    val rsp = http.getMgmInfo(MgmEntranceReq(npcId))
                    val url = rsp.raw()?.request?.url?.toUri()?.toString()
                    try {
                        if (rsp.isSuccessful.not()) {
                            ret2 = if (rsp.code() == 429) {
                                Resource.Error(
                                    rsp.code(),
                                    getString(R.string.Network_Response_Error_429)
                                )
                            } else {
                                Resource.Error(rsp.code(), rsp.message())
                            }
                            StatisticsUtil.httpErrorLogEvent(
                                ret2!!.errorCode,
                                url ?: "",
                                ret2.toString()
                            )
                        } else {
                            val body = rsp.body()
                            if (body != null && body.code == 200) {
                                ret2 = Resource.Success(body.result)
                            } else {
                                try {
                                    if (body?.code == 607) {
                                        LocalBroadcastManager.getInstance(AppUtil.getContext())
                                            .sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (throwable: Throwable) {
                                    throwable.printStackTrace()
                                }
                                ret2 = Resource.Error(
                                    body?.code,
                                    if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                    else body?.message,
                                    rsp.code()
                                )
                                StatisticsUtil.httpErrorLogEvent(
                                    ret2.errorCode,
                                    url ?: "",
                                    ret2.toString()
                                )
                            }
                        }

                    } catch (throwable: Throwable) {
                        ret2 = Resource.Error(throwable = throwable)
                        if (throwable !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(ret2.errorCode, url ?: "", ret2.toString())
                        }
                    }
                } catch (e: Throwable) {
                    ret2 = Resource.Error(throwable = e)
                }
            }

            // ret is smart-cast to Success with non-null data by the early return above.
            val commonOpenData = ret.data
            var mgmInfo: MgmInfo? = null
            // Any non-Success ret2, including null when the request was skipped, leaves mgmInfo
            // null, and the list result is still posted.
            if (ret2 is Resource.Success) {
                mgmInfo = ret2.data
            }
            mgmInfoState.postValue(
                MgmInfoState.IntimacySuccess(
                    commonOpenData!!,
                    mgmInfo
                )
            )
        }
    }

    /**
     * Makes the same two requests as getIntimacyList, but posts a result for every completed call
     * and has no login check or in-flight guard. Example: the list succeeds, isMgmActive(false) is
     * true and the Mgm body returns code 500. ret2 is then an Error, succeed becomes false and
     * IntimacyFailed is posted.
     */
    fun doIntimacyClick(npcId: String) {
        viewModelScope.launch {
            var ret: Resource<IntiListResp>

            try {
                val rsp = http.intimacyList(IntiListReq(npcId))
                val url = rsp.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (rsp.isSuccessful.not()) {
                        ret = if (rsp.code() == 429) {
                            Resource.Error(
                                rsp.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(rsp.code(), rsp.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(ret!!.errorCode, url ?: "", ret.toString())
                    } else {
                        val body = rsp.body()
                        if (body != null && body.code == 200) {
                            ret = Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            ret = Resource.Error(
                                body?.code,
                                if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                else body?.message,
                                rsp.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                ret.errorCode,
                                url ?: "",
                                ret.toString()
                            )
                        }
                    }

                } catch (throwable: Throwable) {
                    ret = Resource.Error(throwable = throwable)
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(ret.errorCode, url ?: "", ret.toString())
                    }
                }
            } catch (e: Throwable) {
                ret = Resource.Error(throwable = e)
            }

            // succeed starts from the list result alone; a Success with null data leaves succeed
            // true but commonOpenData null, which the final check catches.
            var succeed = ret is Resource.Success
            val commonOpenData = (ret as? Resource.Success)?.data
            var mgmInfo: MgmInfo? = null
            // The Mgm request is skipped when the list request failed; when skipped, mgmInfo stays
            // null and succeed keeps its value.
            if (succeed && PublishConfigManager.isMgmActive(false)) {
                var ret2: Resource<MgmInfo>
                try {
                    val rsp = http.getMgmInfo(MgmEntranceReq(npcId))
                    val url = rsp.raw()?.request?.url?.toUri()?.toString()
                    try {
                        if (rsp.isSuccessful.not()) {
                            ret2 = if (rsp.code() == 429) {
                                Resource.Error(
                                    rsp.code(),
                                    getString(R.string.Network_Response_Error_429)
                                )
                            } else {
                                Resource.Error(rsp.code(), rsp.message())
                            }
                            StatisticsUtil.httpErrorLogEvent(
                                ret2!!.errorCode,
                                url ?: "",
                                ret2.toString()
                            )
                        } else {
                            val body = rsp.body()
                            if (body != null && body.code == 200) {
                                ret2 = Resource.Success(body.result)
                            } else {
                                try {
                                    if (body?.code == 607) {
                                        LocalBroadcastManager.getInstance(AppUtil.getContext())
                                            .sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (throwable: Throwable) {
                                    throwable.printStackTrace()
                                }
                                ret2 = Resource.Error(
                                    body?.code,
                                    if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                    else body?.message,
                                    rsp.code()
                                )
                                StatisticsUtil.httpErrorLogEvent(
                                    ret2.errorCode,
                                    url ?: "",
                                    ret2.toString()
                                )
                            }
                        }

                    } catch (throwable: Throwable) {
                        ret2 = Resource.Error(throwable = throwable)
                        if (throwable !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(ret2.errorCode, url ?: "", ret2.toString())
                        }
                    }
                } catch (e: Throwable) {
                    ret2 = Resource.Error(throwable = e)
                }

                // a failed member info request fails the whole click
                if (ret2 is Resource.Success) {
                    mgmInfo = ret2.data
                } else {
                    succeed = false
                }
            }

            // Both conditions are needed, because succeed alone would accept a Success with null
            // data.
            if (succeed && commonOpenData != null) {
                mgmInfoState.postValue(
                    MgmInfoState.IntimacySuccess(
                        commonOpenData!!,
                        mgmInfo
                    )
                )
            } else {
                // The posted error is empty, so the UI receives no code or message from either
                // failed request.
                mgmInfoState.postValue(
                    MgmInfoState.IntimacyFailed(
                        Resource.Error()
                    )
                )
            }
        }
    }

    /**
     * Requests the Mgm short link for an NPC and posts Error or Succeed to mgmShortUrlState, with
     * the same response handling as getIntimacyList.
     */
    fun getMgmShortUrl(npcId: String) {
        viewModelScope.launch {
            var ret: Resource<MgmShortUrlResp>
            try {
                val rsp = http.getMgmShortUrlReq(MgmShortUrlReq(npcId))
                val url = rsp.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (rsp.isSuccessful.not()) {
                        ret = if (rsp.code() == 429) {
                            Resource.Error(
                                rsp.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(rsp.code(), rsp.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(ret!!.errorCode, url ?: "", ret.toString())
                    } else {
                        val body = rsp.body()
                        if (body != null && body.code == 200) {
                            ret = Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            ret = Resource.Error(
                                body?.code,
                                if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                else body?.message,
                                rsp.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                ret.errorCode,
                                url ?: "",
                                ret.toString()
                            )
                        }
                    }

                } catch (throwable: Throwable) {
                    ret = Resource.Error(throwable = throwable)
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(ret.errorCode, url ?: "", ret.toString())
                    }
                }
            } catch (e: Throwable) {
                ret = Resource.Error(throwable = e)
            }

            Logger.i("ChatViewModel", "getMgmShortUrl: ret=$ret")
            // The two branches cover every value ret can hold here, since each path above assigns
            // either a Success or an Error.
            when (ret) {
                is Resource.Error -> {
                    mgmShortUrlState.postValue(MgmShareUrlState.Error(ret))
                }

                is Resource.Success -> {
                    // A Success with null data posts nothing, so the observer gets no signal in
                    // that case.
                    if (ret.data != null) {
                        mgmShortUrlState.postValue(
                            MgmShareUrlState.Succeed(
                                ret.data!!
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Uses the try blocks as expressions, each branch ending in the Resource it built, so ret
     * needs no var; the classification rules match the other requests.
     */
    fun getClothes(genderType: String, msg: UiMessage) {
        viewModelScope.launch {
            val ret = try {
                val rsp = http.getClothes(genderType)
                val url = rsp.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (rsp.isSuccessful.not()) {
                        val error = if (rsp.code() == 429) {
                            Resource.Error(
                                rsp.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(rsp.code(), rsp.message())
                        }
                        // In this expression form, error has a non-null type, so errorCode is read
                        // without !!.
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        error
                    } else {
                        val body = rsp.body()
                        if (body != null && body.code == 200) {
                            Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            val error = Resource.Error(
                                body?.code,
                                if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                else body?.message,
                                rsp.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                error.errorCode,
                                url ?: "",
                                error.toString()
                            )
                            error
                        }
                    }

                } catch (throwable: Throwable) {
                    val error = Resource.Error(throwable = throwable)
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                    }
                    error
                }
            } catch (e: Throwable) {
                Resource.Error(throwable = e)
            }
            when (ret) {
                is Resource.Error -> {
                    getClothesState.postValue(GetClothesState.Error(ret))
                }

                is Resource.Success -> {
                    // The UiMessage is passed through unchanged; a Success with null data posts
                    // nothing.
                    ret.data?.let { getClothesState.postValue(GetClothesState.Succeed(it, msg)) }
                }
            }
        }
    }

    /**
     * Emits exactly one state per completed call, and a Success is emitted even when its data is
     * null, unlike most requests here.
     */
    fun queryNpcState(npcId: String, clickedMsg: UiMessage) {
        viewModelScope.launch {
            var ret: Resource<QueryNpcDetailBean>
            try {
                val rsp = http.queryNpcDetail(QueryNpcDetail(npcId))
                val url = rsp.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (rsp.isSuccessful.not()) {
                        ret = if (rsp.code() == 429) {
                            Resource.Error(
                                rsp.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(rsp.code(), rsp.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(ret!!.errorCode, url ?: "", ret.toString())
                    } else {
                        val body = rsp.body()
                        if (body != null && body.code == 200) {
                            ret = Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            ret = Resource.Error(
                                body?.code,
                                if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                else body?.message,
                                rsp.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                ret.errorCode,
                                url ?: "",
                                ret.toString()
                            )
                        }
                    }

                } catch (throwable: Throwable) {
                    ret = Resource.Error(throwable = throwable)
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(ret.errorCode, url ?: "", ret.toString())
                    }
                }
            } catch (e: Throwable) {
                ret = Resource.Error(throwable = e)
            }

            if (ret is Resource.Success) {
                npcState.emit(QueryNpcState.Success(ret.data, clickedMsg))
            } else {
                // The cast holds because every path above assigns either a Success or an Error,
                // and Success was handled on the branch before.
                npcState.emit(QueryNpcState.Fail(ret as Resource.Error))
            }
        }
    }

    /**
     * Requires a logged-in account, checked before launching; without one, no request is sent.
     */
    fun queryPop(npcId: String, missionId: String?) {
        if (!AccountManager.isLogined()) {
            return
        }

        viewModelScope.launch {
            var ret: Resource<IntiPopQueryResp>
            try {
                val rsp = http.intimacyPopQuery(IntimacyPopReq(npcId, missionId))
                val url = rsp.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (rsp.isSuccessful.not()) {
                        ret = if (rsp.code() == 429) {
                            Resource.Error(
                                rsp.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(rsp.code(), rsp.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(ret!!.errorCode, url ?: "", ret.toString())
                    } else {
                        val body = rsp.body()
                        if (body != null && body.code == 200) {
                            ret = Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            ret = Resource.Error(
                                body?.code,
                                if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                else body?.message,
                                rsp.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                ret.errorCode,
                                url ?: "",
                                ret.toString()
                            )
                        }
                    }

                } catch (throwable: Throwable) {
                    ret = Resource.Error(throwable = throwable)
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(ret.errorCode, url ?: "", ret.toString())
                    }
                }
            } catch (e: Throwable) {
                ret = Resource.Error(throwable = e)
            }

            Logger.i("ChatViewModel", "getIntimacyPop: ret=$ret")
            // Errors end the coroutine after the log line above, so the UI sees nothing for them;
            // only non-null successful data reaches queryPopState.
            when (ret) {
                is Resource.Error -> return@launch
                is Resource.Success -> {
                    ret.data?.let {
                        queryPopState.emit(it)
                    }
                }
            }
        }
    }

    /**
     * Sends the same NPC and mission ids as queryPop to the set endpoint, also only for a
     * logged-in account. The result is only logged and never published, so callers get no
     * feedback.
     */
    fun setIntiPopStarted(npcId: String, missionId: String?) {
        if (!AccountManager.isLogined()) {
            return
        }

        viewModelScope.launch {
            var ret: Resource<ProfileRet?>
            try {
                val rsp = http.intimacyPopSet(IntimacyPopReq(npcId, missionId))
                val url = rsp.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (rsp.isSuccessful.not()) {
                        ret = if (rsp.code() == 429) {
                            Resource.Error(
                                rsp.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(rsp.code(), rsp.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(ret!!.errorCode, url ?: "", ret.toString())
                    } else {
                        val body = rsp.body()
                        if (body != null && body.code == 200) {
                            ret = Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            ret = Resource.Error(
                                body?.code,
                                if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                else body?.message,
                                rsp.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                ret.errorCode,
                                url ?: "",
                                ret.toString()
                            )
                        }
                    }

                } catch (throwable: Throwable) {
                    ret = Resource.Error(throwable = throwable)
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(ret.errorCode, url ?: "", ret.toString())
                    }
                }
            } catch (e: Throwable) {
                ret = Resource.Error(throwable = e)
            }

            Logger.i("ChatViewModel", "setIntiPop: $ret")
        }
    }

    /**
     * Asks for the popup config of a dialog and popup type; failures are only logged at debug
     * level.
     */
    fun reqBreakoutConfig(dialogId: String, popType: String) {
        viewModelScope.launch {
            var ret: Resource<BreakoutConfigRes>
            try {
                val rsp = http.msgPopConfig(BreakoutReq(dialogId, popType))
                val url = rsp.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (rsp.isSuccessful.not()) {
                        ret = if (rsp.code() == 429) {
                            Resource.Error(
                                rsp.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(rsp.code(), rsp.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(ret!!.errorCode, url ?: "", ret.toString())
                    } else {
                        val body = rsp.body()
                        if (body != null && body.code == 200) {
                            ret = Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            ret = Resource.Error(
                                body?.code,
                                if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                else body?.message,
                                rsp.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                ret.errorCode,
                                url ?: "",
                                ret.toString()
                            )
                        }
                    }

                } catch (throwable: Throwable) {
                    ret = Resource.Error(throwable = throwable)
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(ret.errorCode, url ?: "", ret.toString())
                    }
                }
            } catch (e: Throwable) {
                ret = Resource.Error(throwable = e)
            }

            Logger.d("ChatViewModel", "reqBreakoutConfig: $ret")
            if (ret is Resource.Success) {
                val data = ret.data
                // The config must be non-null, with content neither null nor empty, before it is
                // emitted; anything else is dropped silently.
                if (data != null && !data.content.isNullOrEmpty()) {
                    breakoutState.emit(BreakoutState.Succeed(data))
                }
            }
        }
    }

    /**
     * Suspends in the caller's coroutine rather than launching one, and returns true only when the
     * request succeeds and paymentStatus equals 1. A null level, or a null or empty npcId or
     * orderId, returns false before any request. Example: a body code 200 with paymentStatus 0, an
     * HTTP 500, or a null result all give false.
     */
    suspend fun getIntiPayStatus(level: IntiLevel?, npcId: String?, orderId: String?): Boolean {
        if (level == null || npcId.isNullOrEmpty() || orderId.isNullOrEmpty()) {
            return false
        }

        var ret: Resource<IntiPayStatus>
        try {
            // After the checks above, level, npcId and orderId are smart-cast to non-null, so the
            // request is built from the level's intimacyProductCode.
            val rsp = http.queryPayStatus(
                IntiPayStatusReq(
                    npcId,
                    level.intimacyProductCode,
                    orderId
                )
            )

            val url = rsp.raw()?.request?.url?.toUri()?.toString()
            try {
                if (rsp.isSuccessful.not()) {
                    ret = if (rsp.code() == 429) {
                        Resource.Error(
                            rsp.code(),
                            getString(R.string.Network_Response_Error_429)
                        )
                    } else {
                        Resource.Error(rsp.code(), rsp.message())
                    }
                    StatisticsUtil.httpErrorLogEvent(ret!!.errorCode, url ?: "", ret.toString())
                } else {
                    val body = rsp.body()
                    if (body != null && body.code == 200) {
                        ret = Resource.Success(body.result)
                    } else {
                        try {
                            if (body?.code == 607) {
                                LocalBroadcastManager.getInstance(AppUtil.getContext())
                                    .sendBroadcast(Intent("intent.member.over.time"))
                            }
                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                        ret = Resource.Error(
                            body?.code,
                            if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                            else body?.message,
                            rsp.code()
                        )
                        StatisticsUtil.httpErrorLogEvent(
                            ret.errorCode,
                            url ?: "",
                            ret.toString()
                        )
                    }
                }

            } catch (throwable: Throwable) {
                ret = Resource.Error(throwable = throwable)
                if (throwable !is CancellationException) {
                    StatisticsUtil.httpErrorLogEvent(ret.errorCode, url ?: "", ret.toString())
                }
            }
        } catch (e: Throwable) {
            ret = Resource.Error(throwable = e)
        }

        return if (ret is Resource.Success) {
            ret.data?.paymentStatus == 1
        } else {
            false
        }
    }

    /**
     * Cancels any earlier inspire job first, so a new call replaces one still in progress, then
     * emits Loading before reading any history.
     */
    fun reqInspire(dialogId: String, npcId: String, storyId: String, click: Boolean = false) {
        cancelInspireJob()
        inspireJob = viewModelScope.launch {
            inspireState.emit(InspireState.Loading(click))
            // Reads the dialog's messages from the local database with the arguments 0 and 20 and
            // sends their ids sorted ascending; for example, ids 9, 3, 5 are sent as 3, 5, 9.
            val msgs = ChatDaoProvider.msgDao.getMsg(dialogId, 0, 20)
            val msgIds = msgs.sortedBy { it.messageId }.map { it.messageId }
            Logger.e("ChatViewModel", "reqInspire: historyEmpty=${msgIds.isEmpty()}")
            // An empty history emits an empty Error without calling the server.
            if (msgIds.isEmpty()) {
                inspireState.emit(InspireState.Error(Resource.Error(), click))
                return@launch
            }
            var ret: Resource<InspireRet>
            try {
                val rsp = http.inspire(
                    InspireRequest(
                        dialogId,
                        npcId,
                        storyId,
                        msgIds
                    )
                )
                val url = rsp.raw()?.request?.url?.toUri()?.toString()
                try {
                    if (rsp.isSuccessful.not()) {
                        ret = if (rsp.code() == 429) {
                            Resource.Error(
                                rsp.code(),
                                getString(R.string.Network_Response_Error_429)
                            )
                        } else {
                            Resource.Error(rsp.code(), rsp.message())
                        }
                        StatisticsUtil.httpErrorLogEvent(ret!!.errorCode, url ?: "", ret.toString())
                    } else {
                        val body = rsp.body()
                        if (body != null && body.code == 200) {
                            ret = Resource.Success(body.result)
                        } else {
                            try {
                                if (body?.code == 607) {
                                    LocalBroadcastManager.getInstance(AppUtil.getContext())
                                        .sendBroadcast(Intent("intent.member.over.time"))
                                }
                            } catch (throwable: Throwable) {
                                throwable.printStackTrace()
                            }
                            ret = Resource.Error(
                                body?.code,
                                if (body?.code == 429) getString(R.string.Network_Response_Error_429)
                                else body?.message,
                                rsp.code()
                            )
                            StatisticsUtil.httpErrorLogEvent(
                                ret.errorCode,
                                url ?: "",
                                ret.toString()
                            )
                        }
                    }

                } catch (throwable: Throwable) {
                    ret = Resource.Error(throwable = throwable)
                    if (throwable !is CancellationException) {
                        StatisticsUtil.httpErrorLogEvent(ret.errorCode, url ?: "", ret.toString())
                    }
                }
            } catch (e: Throwable) {
                // Unlike the other requests here, cancellation from the call is rethrown. A job
                // replaced by a newer reqInspire or stopped by cancelInspireJob therefore ends
                // without emitting an Error.
                if (e is CancellationException) throw e
                ret = Resource.Error(throwable = e)
            }
            // Each completed call emits exactly one Succeed or Error after the Loading, carrying
            // the same click flag; Succeed may carry null data.
            inspireState.emit(
                if (ret is Resource.Success) {
                    InspireState.Succeed(ret.data, click)
                }
                else InspireState.Error(ret as Resource.Error, click)
            )
        }
    }

    /**
     * Tracks the getIntimacyList coroutine for its in-flight guard; after that coroutine finishes,
     * the reference still points at it, and isActive then reports it as idle.
     */
    private var intimacyJob: Job? = null
    /**
     * Holds the latest reqInspire coroutine so the next call or cancelInspireJob can cancel it.
     */
    private var inspireJob: Job? = null

    /**
     * The translation work is an object built from the message, this view model and the chat data,
     * then invoked with the call operator inside viewModelScope.
     */
    fun translate(chat: ChatOpenResp, message: UiMessage) {
        viewModelScope.launch {
            ThinkTranslateLambda(message, this@ChatViewModel, chat)()
        }
    }

    /**
     * Public so the screen can stop a pending inspire request; with a null or already finished
     * job, this does nothing.
     */
    fun cancelInspireJob() {
        inspireJob?.cancel()
    }

    /**
     * KoinJavaComponent.inject returns a Lazy, so the service is resolved from the global Koin
     * container on first access, not at construction. Declaring it last is harmless because it is
     * only read inside methods, but Koin must be started before the first request.
     */
    val http: ChatHttpService by KoinJavaComponent.inject(ChatHttpService::class.java)
}
