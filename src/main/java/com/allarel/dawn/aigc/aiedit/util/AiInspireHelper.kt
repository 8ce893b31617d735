/*
 * Handles the inspiration role of the AI edit chat: the "next" action, saving a generated reply,
 * and starting streamed generation or rewrite requests. sendMsg and reWriteMsgSend each call
 * closeStreamJob, build a holder message, turn a request map into JSON, and collect
 * vm.sendStreamMsg in the fragment's view lifecycle scope with a collector that appends chunks to
 * the reply. The launched job is kept in streamJob. doStreamEnd copies the server's messageId and
 * group tag onto the finished reply, and doSave later sends both back in InspireSaveReq.
 */
package com.allarel.dawn.aigc.aiedit.util

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.aiedit.adapter.AiEditChatAdapter
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.SteamInspireData
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.http.InspireSaveReq
import com.allarel.dawn.aigc.aiedit.message.MessageManager
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utilcode.util.JsonUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class AiInspireHelper(fragment: ConversationFragment, adapter: AiEditChatAdapter, roleID: AiRoleId) :
    BaseEditHelper(fragment, adapter, roleID) {
    /**
     * The action depends on roleID.businessType: 2 passes the cleaned text to
     * AiEditManager.callback, 1 without inspireForStory saves and closes the editor, and every
     * other case shows a loading dialog and asks the view model for a story.
     */
    override fun doNextClick(message: UiMessage?) {
        super.doNextClick(message)
        // Nothing happens without a message, or while checkStreamSending() returns true.
        if (message == null || checkStreamSending()) {
            return
        }
        // The callback map has the single key "content", which holds the text after cleanMsgTxt.
        if (roleID.businessType == 2) {
            fragment.activity?.let { AiEditManager.callback(it, mutableMapOf("content" to cleanMsgTxt(message.message.txtContent))) }
            click("设为悬赏问题")
        } else if (roleID.businessType == 1 && !roleID.inspireForStory) {
            // The editor closes only on a successful save, because doSave runs this lambda only in
            // its Success branch.
            doSave(message.message.txtContent, message) {
                AiEditManager.closeAiEdit()
            }
        } else {
            // A null dialogueId is logged as an empty inspiration_id.
            click("下一步", mutableMapOf("inspiration_id" to (roleID.dialogueId ?: "")))
            DialogUtil.showLoadingDialog(fragment.activity, false)
            vm?.generalStory(message)
        }
    }

    /**
     * Returns without feedback when vm is null, the content is null or empty, the message is null,
     * or a stream is still sending. Otherwise it shows the loading tip, posts the save request,
     * maps the response to a Resource, and closes the loading before either the success path or
     * the failure toast.
     */
    override fun doSave(content: String?, message: UiMessage?, success: () -> Unit) {
        vm?.let {
            if (content.isNullOrEmpty() || message == null || checkStreamSending()) return
            fragment.showBlackTipLoading()
            it.viewModelScope.launch {
                // The outer catch covers a failing request call, which becomes an Error without a
                // statistics event. The inner try covers reading the response, and its errors are
                // logged.
                val result: Resource<*> = try {
                    val response = it.http.saveInspiration(
                        InspireSaveReq(
                            roleID.businessType,
                            messageId = message.message.messageId,
                            groupTag = message.message.getExt("group_id")
                        )
                    )
                    // This URL is used only for the error statistics events, with an empty string
                    // when the raw request is absent.
                    val url = response.raw()?.request?.url?.toUri()?.toString()
                    try {
                        if (response.isSuccessful) {
                            val body = response.body()
                            // Success needs both an HTTP 2xx and a body code of 200. For example,
                            // HTTP 200 with body code 500 goes to the error branch and is logged
                            // with both codes.
                            if (body != null && body.code == 200) {
                                Resource.Success(body.result)
                            } else {
                                // A failure to send the broadcast is only printed, so the error
                                // Resource is still built and returned.
                                try {
                                    // membership expired
                                    if (body?.code == 607) {
                                        LocalBroadcastManager.getInstance(AppUtil.context)
                                            .sendBroadcast(Intent("intent.member.over.time"))
                                    }
                                } catch (e: Throwable) {
                                    e.printStackTrace()
                                }
                                // A 429 in the body gets the localized rate-limit text, and any
                                // other code keeps the server's message, which may be null.
                                val errorMsg = if (body?.code == 429) {
                                    getString(R.string.Network_Response_Error_429)
                                } else {
                                    body?.message
                                }
                                // Holds the body code (null when the body is missing), the message
                                // and the HTTP status.
                                val error = Resource.Error(body?.code, errorMsg, response.code())
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                error
                            }
                        } else {
                            // This branch handles non-2xx HTTP responses, where no body is parsed.
                            // A 429 gets the localized text, and any other status gets the HTTP
                            // reason phrase.
                            val error = if (response.code() == 429) {
                                Resource.Error(response.code(), getString(R.string.Network_Response_Error_429))
                            } else {
                                Resource.Error(response.code(), response.message())
                            }
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            error
                        }
                    } catch (e: Throwable) {
                        val error = Resource.Error(throwable = e)
                        // Cancellation still becomes an Error Resource but is left out of the HTTP
                        // error statistics.
                        if (e !is CancellationException) {
                            StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                        }
                        error
                    }
                } catch (e: Throwable) {
                    Resource.Error(throwable = e)
                }
                result.let { result ->
                    fragment.closeLoading()
                    when (result) {
                        is Resource.Success -> {
                            // On success the saved message id is recorded, importInspirationLive
                            // observers get an empty value, and the caller's callback runs before
                            // the toast.
                            vm?.addInspireSaved(message.message.messageId)
                            GlobalLiveManager.importInspirationLive.postValue("")
                            success.invoke()
                            showToast(getString(R.string.Creative_Workshop_Feedback_Text1_150))
                        }

                        else -> showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                    }

                }
            }

        }
    }

    /**
     * A null dataStr leaves the reply unchanged. Otherwise the JSON is parsed, and its messageId
     * and groupTag become the fields that doSave later reads through message.messageId and
     * getExt("group_id").
     */
    override fun doStreamEnd(receive: UiMessage, dataStr: String?) {
        super.doStreamEnd(receive, dataStr)
        dataStr?.let {
            val data = GsonUtils.fromJson(it, SteamInspireData::class.java)
            receive.message.messageId = data.messageId
            receive.message.setExt("group_id", data.groupTag)
            Logger.d(TAG, "doStreamEnd,dataStr=$dataStr,messageId=${data.messageId},receive=$receive")
        }
    }

    /**
     * Streams a rewrite into the existing uiMessage instead of adding a new reply. A new holder
     * gets a digest derived by digestIncrement from the old one, or from an empty string when it
     * is null.
     */
    override fun reWriteMsgSend(param: AiRewiteParam, uiMessage: UiMessage, oriMessage: UiMessage?) {
        vm ?: return
        val thinkBuilder = StringBuilder()
        val contentBuilder = StringBuilder()
        closeStreamJob()
        val holderEntity = uiMessage.message.digest
        val newDigest = digestIncrement(holderEntity ?: "")
        val holderMsg = newHolderMsg(
            uiMessage.message.txtContent ?: "", null, ids = roleID,
            stream = true, digest = newDigest, msgType = 10, uiReceiveMessageType = 3
        )
        // Only the holder, element 0, is used here, and needSend is turned off on it. The target
        // of the stream is the uiMessage that was passed in.
        val holder = holderMsg[0]
        holder.needSend = false

        // The command fills both curMessage and instruct, and groupTag comes from param.articleId.
        // A null answerId is sent as questionId "0".
        val map = mutableMapOf<String, Any?>(
            "type" to "1",
            "digest" to holder.message.digest,
            "curMessage" to (param.cmd ?: ""),
            "instruct" to (param.cmd ?: ""),
            "dialogueId" to (roleID.dialogueId ?: ""),
            "requestType" to 1,
            "messageId" to (oriMessage?.message?.messageId.orEmpty()),
            "groupTag" to (param.articleId ?: ""),
            "question" to (roleID.inputContent ?: ""),
            "questionId" to (roleID.answerId ?: 0L).toString()
        )
        // Resets the existing message to a loading, streaming state at the current MessageManager
        // version, so the collector starts again from STREAM_STATE_DEFAULT before the adapter
        // redraws it.
        uiMessage.needSend = false
        uiMessage.streamimg = true
        uiMessage.loading = true
        uiMessage.streamState = STREAM_STATE_DEFAULT
        uiMessage.version = MessageManager.msgVersion
        adapter.onStream(uiMessage, false, true)
        // The coroutine belongs to the fragment's view lifecycle scope, so it is cancelled when
        // the view is destroyed.
        val job = fragment.viewLifecycleOwner.lifecycleScope.launch {
            val sendStreamMsg = vm!!.sendStreamMsg(
                JsonUtil.convertToJson(map),
                "/dialogue/editor/inspiration/stream/generate",
                holder,
                uiMessage
            )
            sendStreamMsg
                .collect(ReWriteStreamCollector(this@AiInspireHelper, uiMessage, thinkBuilder, contentBuilder))
        }

        streamJob = (
            job
        )
    }

    /**
     * newHolderMsg returns the request holder at index 0 and the reply at index 1. The reply is
     * what SendStreamCollector fills, and a null reqType becomes msgType 0.
     */
    override fun sendMsg(
        key: String?, retry: UiMessage?,
        reqType: Int?, newDigest: String?, customType: String?
    ) {
        vm ?: return
        val thinkBuilder = StringBuilder()
        val contentBuilder = StringBuilder()
        closeStreamJob()
        val holderMsg = newHolderMsg(
            key, retry, ids = roleID,
            stream = true, digest = newDigest, msgType = reqType ?: 0, uiReceiveMessageType = 3
        )
        val holder = holderMsg[0]
        val uiMessage = holderMsg[1]
        // businessType is sent as a string, and a null answerId becomes questionId "0".
        val map = mutableMapOf<String, Any?>(
            "curMessage" to (holder.message.txtContent),
            "digest" to holder.message.digest,
            "dialogueId" to (roleID.dialogueId ?: ""),
            "businessType" to roleID.businessType.toString(),
            "question" to (roleID.inputContent ?: ""),
            "questionId" to (roleID.answerId ?: 0L).toString()
        )
        // The reply starts in the default state so that a begin marker from the "deepseek"
        // bussType can switch it to the thinking state.
        uiMessage.streamState = STREAM_STATE_DEFAULT
        if (!holder.needSend) {
            adapter.refreshMsg(holder)
        }
        val stateJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
            val sendStreamMsg = vm!!.sendStreamMsg(
                JsonUtil.convertToJson(map),
                "/dialogue/editor/inspiration/stream/generate",
                holder,
                uiMessage
            )
            sendStreamMsg
                .collect(
                    SendStreamCollector(
                        this@AiInspireHelper,
                        uiMessage,
                        thinkBuilder,
                        contentBuilder
                    )
                )
        }
        streamJob = (stateJob)
    }

    /**
     * These values are stored in UiMessage.streamState, and the stream collectors move a reply
     * through them in increasing order.
     */
    companion object {
        const val STREAM_STATE_DEFAULT = 1  //初始状态
        const val STREAM_STATE_THINK = 2    //思考中
        const val STREAM_STATE_CONTENT_WAITING = 3  //等待文本内容
        const val STREAM_STATE_CONTENT_LOADING = 4  //文本内容输出中，深度思考结束
    }
}
