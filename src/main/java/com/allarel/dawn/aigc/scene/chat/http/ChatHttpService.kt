/*
 * Declares the Retrofit endpoints for the chat scene, covering dialogue messages, speech, voice
 * tones, profile settings and intimacy pop-ups, plus a streaming send built directly on OkHttp
 * server-sent events. Each Retrofit method is a suspend call that returns the raw Response, so
 * callers must check the HTTP status and the body envelope themselves. messageFlow instead
 * serializes the request with the shared Gson and posts it to a path chosen by login state. It
 * turns the SSE callbacks into Resource values on a cold Flow. The stream ends on server close, on
 * failure, or right after the first Error it emits, and cancelling collection cancels the
 * connection.
 */
package com.allarel.dawn.aigc.scene.chat.http

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.http.HttpEnv
import com.allarel.dawn.aigc.base.http.bean.ApiResponse
import com.allarel.dawn.aigc.base.http.bean.NewApiResponse
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.role.CloneRenameReq
import com.allarel.dawn.aigc.role.IntiListReq
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.role.MgmEntranceReq
import com.allarel.dawn.aigc.role.MgmInfo
import com.allarel.dawn.aigc.role.MgmShortUrlReq
import com.allarel.dawn.aigc.role.MgmShortUrlResp
import com.allarel.dawn.aigc.role.MsgCommentBean
import com.allarel.dawn.aigc.role.QueryNpcDetail
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.role.ThinkTranslateReq
import com.allarel.dawn.aigc.role.ToneDelReq
import com.allarel.dawn.aigc.role.ToneInfoReq
import com.allarel.dawn.aigc.role.ToneUploadReq
import com.allarel.dawn.aigc.scene.chat.di.chatHttpClient
import com.allarel.dawn.aigc.square.CreateNpcResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * openDialogue, sendMessage and getMessage are bound to the logged-in path constants, so these
 * methods never reach the denyAuth variants; only messageFlow switches paths by login state.
 */
interface ChatHttpService {
    @POST(PATH_OPEN_DIALOGUE)
    suspend fun openDialogue(@Body ids: ChatRoleId): Response<NewApiResponse<ChatOpenResp>>

    @POST("/dialogue/dialogue/closeDialogue")
    suspend fun closeDialogue(@Body ids: CloseRequest): Response<NewApiResponse<CloseResp>>

    @POST(PATH_SEND_MESSAGE)
    suspend fun sendMessage(@Body req: SendMsgRequest): Response<NewApiResponse<SendMsgResp>>

    @POST("/dialogue/dialogue/messageModification")
    suspend fun msgModify(@Body req: MsgModifyRequest): Response<NewApiResponse<RemoteMessage?>>

    @POST("/dialogue/dialogue/messageDelete")
    suspend fun msgDelete(@Body req: MsgDeleteRequest): Response<NewApiResponse<RemoteMessage?>>

    @POST(PATH_QUERY_MESSAGE)
    suspend fun getMessage(@Body req: GetMsgRequest): Response<NewApiResponse<List<RemoteMessage>>>

    @POST("/dialogue/dialogue/queryDialogueMessageLimit")
    suspend fun getMsgLimit(@Body req: GetMsgRequest): Response<NewApiResponse<List<RemoteMessage>>>

    @POST("/voice/speech/recognize")
    suspend fun asr(@Body info: AsrReq): Response<NewApiResponse<AsrResp>>

    @POST("/voice/text/synthesize")
    suspend fun txtToTts(@Body req: Txt2TtsReq): Response<NewApiResponse<TtsResp>>

    @POST("/dialogue/dialogue/dialogueAssist")
    suspend fun inspire(@Body req: InspireRequest): Response<NewApiResponse<InspireRet>>

    @GET("/tools/story/clothes")
    suspend fun getClothes(@Query("genderType") genderType: String?): Response<NewApiResponse<ArrayList<Clothes>>>

    @POST("/dialogue/dialogue/queryUserNpc")
    suspend fun getConfigValue(@Body req: ChatProfileLoad): Response<NewApiResponse<ProfileValue>>

    /**
     * The body is form-encoded rather than JSON, and "storySetting" is sent as the type field when
     * the caller passes no argument.
     */
    @FormUrlEncoded
    @POST("/dialogue/pageConfig/queryConfig")
    suspend fun getChatConfig(@Field("type") type: String = "storySetting"): Response<NewApiResponse<ProfileConfig>>

    @POST("/dialogue/dialogue/storyStyleModelEnhance")
    suspend fun saveCustomStyle(@Body req: ChatProfile): Response<NewApiResponse<ProfileRet?>>

    @POST("/dialogue/dialogue/editMyProfile")
    suspend fun saveProfile(@Body req: ChatProfile): Response<NewApiResponse<ProfileRet?>>


    @POST("/dialogue/translate/deepSeekThinkTranslate")
    suspend fun thinkTranslate(@Body npcId: ThinkTranslateReq): Response<NewApiResponse<String>>


    @POST("/dialogue/mgm/getShortUrl")
    suspend fun getMgmShortUrlReq(@Body req: MgmShortUrlReq): Response<NewApiResponse<MgmShortUrlResp>>

    @POST("/dialogue/mgm/entrance")
    suspend fun getMgmInfo(@Body req: MgmEntranceReq): Response<NewApiResponse<MgmInfo>>


    /**
     * This endpoint returns the ApiResponse envelope instead of NewApiResponse, so callers must
     * unwrap it differently from every other method here.
     */
    @POST("/dawn/favorite/comment")
    suspend fun msgComment(@Body info: MsgCommentBean): Response<ApiResponse<Any>>

    @POST("/dialogue/dialogue/messageBacktracking")
    suspend fun msgBack(@Body info: MsgBackReq): Response<NewApiResponse<MsgBackRes?>>


    @POST("/dialogue/popup/detail")
    suspend fun msgPopConfig(@Body info: BreakoutReq): Response<NewApiResponse<BreakoutConfigRes?>>


    @POST("/dialogue/npc/queryNpcDetail")
    suspend fun queryNpcDetail(@Body npcId:QueryNpcDetail):Response<NewApiResponse<QueryNpcDetailBean>>

    @POST("/dialogue/npc/publishNpc")
    suspend fun publishNpc(@Body requestBody: PublishNpcBody):Response<NewApiResponse<CreateNpcResponse>>

    @POST("/voice/list")
    suspend fun reqToneList(@Body req: TtsToneReq): Response<NewApiResponse<List<ToneInfo>>>

    @POST("/voice/preview")
    suspend fun reqTonePreview(@Body req: TtsPreviewReq): Response<NewApiResponse<String>>

    @POST("/voice/config/info")
    suspend fun reqTtsConfig(@Body req: TtsConfigReq): Response<NewApiResponse<TtsConfigResp>>

    @POST("/voice/config/set")
    suspend fun setTtsConfig(@Body req: TtsConfigSetReq): Response<NewApiResponse<TtsConfigResp>>

    @POST("/voice/custom/info")
    suspend fun toneInfo(@Body info: ToneInfoReq): Response<NewApiResponse<ToneCloneInfo>>

    @POST("/voice/custom/delete")
    suspend fun toneDelete(@Body info: ToneDelReq): Response<NewApiResponse<String>>

    @POST("/voice/custom/set/description")
    suspend fun toneRename(@Body info: CloneRenameReq): Response<NewApiResponse<String>>

    /**
     * QueryNpcDetail, the same body type that queryNpcDetail takes, is also the request body for
     * the clone configuration.
     */
    @POST("/voice/custom/config")
    suspend fun cloneConfig(@Body info: QueryNpcDetail): Response<NewApiResponse<List<CloneConfig>>>

    @POST("/voice/custom/add")
    suspend fun toneUpload(@Body info: ToneUploadReq): Response<NewApiResponse<ToneInfo?>>

    @POST("/dialogue/intimacy/intimacyProductCodeQuery")
    suspend fun intimacyPopQuery(@Body req: IntimacyPopReq): Response<NewApiResponse<IntiPopQueryResp>>

    @POST("/dialogue/intimacy/editPopupStatus")
    suspend fun intimacyPopSet(@Body req: IntimacyPopReq): Response<NewApiResponse<ProfileRet?>>

    @POST("/dialogue/intimacy/intimacyPopupList")
    suspend fun intimacyList(@Body req: IntiListReq): Response<NewApiResponse<IntiListResp>>

    @POST("/dialogue/intimacy/queryPaymentStatus")
    suspend fun queryPayStatus(@Body req: IntiPayStatusReq): Response<NewApiResponse<IntiPayStatus>>

    companion object {
        private const val TAG = "ChatHttpService"
        // Nothing is sent until the flow is collected, and each collection opens its own
        // connection. Callbacks use trySend because they are not suspending; once the channel is
        // closed, later sends fail quietly, so the collector sees at most one Error before the
        // flow completes, normally or with the close cause.
        fun messageFlow(req: SendMsgRequest): Flow<Resource<SendMsgResp>> = callbackFlow {
            val json = StatisticsUtil.gson.toJson(req).toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
            // The path is read when collection starts, so a login change during a stream does not
            // switch endpoints.
            val path = if (AccountManager.isLogined()) "/dialogue/dialogue/dialogueStreamSendMessage"
            else "/dialogue/denyAuth/dialogueStreamSendMessage"
            val request = Request.Builder()
                .url(HttpEnv.baseUrl + path)
                .post(json)
                .build()
            // The listener is wired up before connect runs, so no callback can arrive before the
            // flow is ready to receive it.
            val client =
                RealEventSource(request = request, listener = object : EventSourceListener() {
                    override fun onOpen(eventSource: EventSource, response: okhttp3.Response) {
                        val code = response.code
                        // A non-200 status at open is reported as an Error: 429 maps to the
                        // rate-limit string, and any other status, for example 500, maps to the
                        // generic load-fail message.
                        if (code != 200) {
                            val errRet = Resource.Error(
                                code,
                                getString(
                                    if (code == CODE_REQ_OVERFLOW) R.string.Network_Response_Error_429
                                    else R.string.GAIEmptyView_GAIEmptyView_loadFail_message
                                ),
                                null,
                                null,
                                null
                            )
                            // The error is sent before close so the collector receives it before
                            // the flow ends with the exception.
                            trySend(errRet)
                            close(Exception("sse open error: code=$code"))

                            // Status 607 makes MemberModelManager refresh the user's resources.
                            // The same check on the event code and on the failure code keeps the
                            // refresh consistent on all three paths.
                            if (code == 607) {
                                MemberModelManager.updateUserResource()
                            }
                        }
                        Logger.i(TAG, "onOpen: $response, code=$code")
                    }

                    override fun onEvent(
                        eventSource: EventSource,
                        id: String?,
                        type: String?,
                        data: String
                    ) {
                        // Each event's data is parsed as one StreamMsg. If parsing fails, model
                        // stays null and becomes a generic Error with a null code.
                        var model: StreamMsg? = null
                        try {
                            model =
                                StatisticsUtil.gson.fromJson(data, StreamMsg::class.java)
                        } catch (e: Exception) {
                            Logger.e(TAG, "onEvent: parseError $e")
                        }
                        val res = if (model == null) {
                            Resource.Error(
                                null,
                                getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message),
                                null,
                                null,
                                null
                            )
                        } else {
                            // A successful event yields its result, and a failed one carries the
                            // server's own code and message through to the collector.
                            if (model.succeed()) Resource.Success(model.result)
                            else Resource.Error(
                                model.code, model.message, null, null, null
                            )
                        }
                        if (model != null && model.code == 607) {
                            MemberModelManager.updateUserResource()
                        }
                        trySend(res)
                        // Any non-success event ends the stream, so the collector never sees
                        // events after an error.
                        if (res !is Resource.Success) {
                            close(Exception("ssl onEvent error: res=$res"))
                        }
                    }

                    override fun onClosed(eventSource: EventSource) {
                        Logger.d(TAG, "onClosed: ")
                        // close without a cause completes the flow normally once the server ends
                        // the stream.
                        close()
                    }

                    override fun onFailure(
                        eventSource: EventSource,
                        t: Throwable?,
                        response: okhttp3.Response?
                    ) {
                        var msg: String? = null
                        // totalCode starts as the HTTP status and is replaced by the body's "code"
                        // field when the body is JSON. For example, HTTP 500 with body
                        // {"code":607} gives 607 and triggers the refresh. With no body, "{}"
                        // keeps the status, and with no response the result is 0.
                        var totalCode: Int? = response?.code
                        var cMsg = ""
                        try {
                            // Reading the body consumes it, so it is read exactly once here and
                            // reused for both parsing and the log.
                            cMsg = response?.body?.string() ?: "{}"
                            totalCode = JSONObject(cMsg).optInt("code", totalCode ?: 0)

                        } catch (throwable: Throwable) {
                            throwable.printStackTrace()
                        }
                        // The 429 check uses the HTTP status, not the parsed body code. When a
                        // throwable is present and the status is not 429, msg stays null and the
                        // collector must derive the text from the throwable.
                        if (response != null && response.code == CODE_REQ_OVERFLOW) {
                            msg = getString(R.string.Network_Response_Error_429)
                        } else if (t == null) {
                            msg = getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                        }
                        // sendRet is false when the channel is already closed, for example after
                        // onOpen reported an error. It is kept only for logging.
                        val sendRet = trySend(Resource.Error(totalCode, msg, null, null, t))
                        if (totalCode == 607) {
                            MemberModelManager.updateUserResource()
                        }
                        Logger.e(
                            TAG,
                            "onFailure: t=$t, $t, sendRet=${sendRet.isSuccess}, cMsg=$cMsg"
                        )
                        // A throwable, or a generic exception when none is given, is used as the
                        // close cause so the flow always completes exceptionally on failure.
                        close(t ?: Exception("sse Unknown error"))
                    }
                })

            Logger.d(TAG, "messageFlow: connect")
            client.connect(chatHttpClient)
            // awaitClose keeps the producer suspended until the channel closes or the collector
            // cancels, and then cancels the HTTP call. callbackFlow throws if the block returns
            // without it.
            awaitClose { client.cancel() }
        }
    }

}
