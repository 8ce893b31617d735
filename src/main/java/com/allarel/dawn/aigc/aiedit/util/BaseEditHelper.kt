/*
 * Base helper for the chat edit screen: it keeps the adapter's message list in step with send
 * failures, stream ends and rewrites, and guards user actions such as modify, rewrite, copy and
 * click. The shared AiEditViewModel is fetched once, in init, from the fragment's activity; if the
 * fragment has no activity then, vm stays null and every action that needs it does nothing.
 * Subclasses supply sendMsg and reWriteMsgSend and may override the empty do* hooks. streamJob
 * holds the running stream coroutine, and release marks the helper released and cancels that job.
 */
package com.allarel.dawn.aigc.aiedit.util

import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.aiedit.adapter.AiEditChatAdapter
import com.allarel.dawn.aigc.aiedit.entity.AiEditParam
import com.allarel.dawn.aigc.aiedit.entity.AiRewiteParam
import com.allarel.dawn.aigc.aiedit.entity.UiMessage
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.message.MessageDirection
import com.allarel.dawn.aigc.aiedit.message.MessageManager
import com.allarel.dawn.aigc.aiedit.message.MessageStatus
import com.allarel.dawn.aigc.aiedit.ui.AiEditReWriteDialog
import com.allarel.dawn.aigc.aiedit.ui.ChatEditWriteDialog
import com.allarel.dawn.aigc.aiedit.ui.ChatLimitDialog
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment
import com.allarel.dawn.aigc.aiedit.vm.AiEditViewModel
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.Logger
import kotlinx.coroutines.Job

abstract class BaseEditHelper(
    val fragment: ConversationFragment,
    val adapter: AiEditChatAdapter,
    val roleID: AiRoleId
) {
    /**
     * Only the first sent message and the first received message with this digest are touched: the
     * sent one is marked Send_Failure and the received one is removed. Indices go straight to the
     * adapter, so messages must be in adapter order.
     */
    open fun onSendFail(messages: MutableList<UiMessage>, digest: String) {
        Logger.d(TAG, "onSendFail digest=$digest,messages=$messages")
        val updatePos = messages.indexOfFirst { it.message.digest == digest && it.message.direction == MessageDirection.Send }
        if (updatePos > -1) {
            messages[updatePos].message.status = MessageStatus.Send_Failure
            adapter.notifyItemChanged(updatePos)
        }
        val pos = messages.indexOfFirst { it.message.digest == digest && it.message.direction == MessageDirection.Receive }
        if (pos > -1) {
            messages.removeAt(pos)
            adapter.notifyItemRemoved(pos)
        }
        Logger.d(TAG, "onSendFail updatePos=$updatePos,pos=$pos")
    }

    /**
     * The text is appended to the existing content, with null content counting as empty, so "Hel"
     * plus "lo" gives "Hello". Null or empty text and a null message are ignored.
     */
    fun appendTxt(message: UiMessage?, txt: String?) {
        if (txt.isNullOrEmpty()) return
        message ?: return
        val oriContent = message.message.txtContent ?: ""
        message.message.txtContent = oriContent + txt
    }

    /**
     * The streaming flag is cleared before onStream is called with true, so the adapter sees the
     * message as finished.
     */
    open fun doStreamEnd(receive: UiMessage, dataStr: String?) {
        adapter.let {
            receive.streamimg = false
            it.onStream(receive, true)
        }
    }

    var streamJob: Job? = null
    /**
     * Cancels the job but does not set streamJob to null; any error thrown while cancelling is
     * printed and swallowed.
     */
    fun closeStreamJob() {
        try {
            streamJob?.cancel()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * The click is dropped when vm is null or a send is still in progress.
     */
    fun click(name: String, ext: MutableMap<String, String>? = null) {
        vm?.run {
            if (!sending())
                click(roleID, name, ext)
        }
    }

    abstract fun sendMsg(
        key: String? = "",
        retry: UiMessage? = null,
        reqType: Int?,
        newDigest: String? = null,
        customType: String? = null
    )

    var isReleased = false
    fun release() {
        // 如果在大任务中依赖 isReleased 变量辅助结束，需要保证在此处修改该变量
        isReleased = true
        // 关闭正在运行的任务
        closeStreamJob()
    }

    abstract fun reWriteMsgSend(param: AiRewiteParam, uiMessage: UiMessage, oriMessage: UiMessage?)

    val TAG = "EditHelper"
    /**
     * Has no initializer here; it is set in the init block below.
     */
    var vm: AiEditViewModel?
    fun translateThink(message: UiMessage) {
        message.translating = true
        vm?.translate(message)
    }

    /**
     * Property initializers and init blocks run in source order, so TAG and isReleased are already
     * set when this block runs.
     */
    init {
        vm = fragment.activity?.run {
            ViewModelProvider(this).get(AiEditViewModel::class.java)
        }
    }

    open fun doNextClick(message: UiMessage?) {
    }

    open fun doInspireEdit() {
    }

    open fun doStorySetEdit() {
    }

    open fun doPrePage(uiMessage: UiMessage?) {
    }

    open fun doNextPage(uiMessage: UiMessage?) {
    }

    open fun doRetryLast() {
    }

    /**
     * Returns true when the action must stop: isChatPremium() returned false and the limit dialog
     * was shown.
     */
    fun checkLimit(): Boolean {
        if (!isChatPremium()) {
            ChatLimitDialog.show(fragment.childFragmentManager)
            return true
        }
        return false
    }

    /**
     * The checks run in order: missing vm, then a send in progress (which shows a toast), then
     * empty selection or null message, then the limit dialog. Only if all pass is the edit dialog
     * opened.
     */
    open fun doModify(aiEditParam: AiEditParam, message: UiMessage?) {
        when {
            vm == null -> return
            checkStreamSending() -> return
        }
        when {
            aiEditParam.selectContent.isNullOrEmpty() -> return
            message == null -> return
        }
        if (checkLimit()) return
        ChatEditWriteDialog.show(fragment.parentFragmentManager, roleID, aiEditParam)
    }

    /**
     * Same guard order as doModify, but the rewrite dialog is opened on the fragment itself.
     */
    fun doRewrite(param: AiRewiteParam?, message: UiMessage?) {
        when {
            vm == null -> return
            checkStreamSending() -> return
            param == null -> return
            message == null -> return
        }
        if (checkLimit()) return
        Logger.d(TAG, "doRewrite message=$message")
        AiEditReWriteDialog(fragment, roleID, param).showReWriteDialog()
    }

    /**
     * Only the text and messageId are taken from newMsg; oldMsg then takes the current
     * MessageManager.msgVersion.
     */
    open fun combineEditMsg(oldMsg: UiMessage, newMsg: UiMessage) {
        oldMsg.message.apply {
            txtContent = newMsg.message.txtContent
            messageId = newMsg.message.messageId
        }
        oldMsg.version = MessageManager.msgVersion
    }

    open fun doSave(content: String?, message: UiMessage?, success: () -> Unit) {
    }

    fun doCopy(content: String?) {
        if (content.isNullOrEmpty()) return
        val txt = content.cleanMsgTxt()
        AppUtil.copyTextToClipboard(txt)
        showToast(getString(R.string.GAIVirtualRoleChat_MessageCell_copyTips))
    }

    /**
     * Here content only gates the call; the text copied is the message's own txtContent, cleaned
     * first.
     */
    fun doCopy(content: String?, message: UiMessage?) {
        if (content.isNullOrEmpty()) return
        message ?: return
        if (message.message.txtContent.isNullOrEmpty()) return
        val txt = message.message.txtContent.cleanMsgTxt()
        AppUtil.copyTextToClipboard(txt)
        showToast(getString(R.string.GAIVirtualRoleChat_MessageCell_copyTips))
    }

    /**
     * Finds the first received message with the param's digest. A full rewrite clears its text,
     * think content and ext map and marks it streaming and loading; a partial rewrite leaves them
     * as they are.
     */
    open fun onReWrite(messages: List<UiMessage>, param: AiRewiteParam) {
        val pos = messages.indexOfFirst {
            it.message.digest == param.digest && it.message.direction == MessageDirection.Receive
        }
        if (pos < 0) return
        val originMsg = messages.getOrNull(pos)
        if (originMsg != null && !param.isPartReWrite) {
            originMsg.message.apply {
                originMsg.message.txtContent = ""
                originMsg.message.thinkContent = ""
                originMsg.message.extMap.clear()
            }
            originMsg.streamimg = true
            originMsg.loading = true
        }
        // Scrolls only when the message is not the last item. The copy is taken inside the posted
        // block, after any clearing above, and is passed to reWriteMsgSend together with the live
        // message.
        originMsg?.let {
            adapter.notifyItemChanged(pos)
            if (pos < messages.size - 1)
                fragment.listView.scrollToPosition(pos)
            fragment.listView.post {
                reWriteMsgSend(param, it, it.copy())
            }
        }

    }

    /**
     * Null or empty content returns true without ending the stream. Otherwise the result is true
     * only when both StreamUtils checks pass; in that case the stream is ended and
     * vm.messageStreaming is cleared.
     */
    fun checkStreamEnd(
        content: String?, bussType: String?, receive: UiMessage, dataStr: String?
    ): Boolean {
        Logger.d(
            TAG, "content=${content},bussType=${bussType}," +
                    "state=${receive.streamState}"
        )
        if (content.isNullOrEmpty()) {
            return true
        }
        if (!StreamUtils.isStreamEnd(content) || !StreamUtils.isEndModel(bussType)) return false
        doStreamEnd(receive, dataStr)
        vm?.messageStreaming = false
        return true
    }

    /**
     * When vm reports a send in progress, shows a toast and returns true. A null vm counts as not
     * sending.
     */
    fun checkStreamSending(): Boolean {
        if (vm?.sending() == true) {
            showToast(R.string.Creative_Workshop_Feedback_Text3_150)
            return true
        }
        return false
    }
}
