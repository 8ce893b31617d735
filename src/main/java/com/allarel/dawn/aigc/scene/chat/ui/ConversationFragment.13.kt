package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.entity.genAsrLoadingMsg
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.util.isChatPremium
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.scene.chat.widget.FadingTopRecyclerView
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConversationFragment : BaseFragment(),
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener,
    KeyboardAwareLinearLayout.OnKeyboardShownListener {
    companion object {
        //定义Bundle 的key
        private const val BUNDLE_KEY_ARG = "chat_id"

        /**
         * 定义instance
         * @param  chatId ChatId
         * @param  data 聊天数据
         * @return ConversationFragment
         */
        fun instance(chatId: ChatRoleId, data: ChatOpenResp): ConversationFragment {
            val fragment = ConversationFragment()
            val bundle = Bundle()
            bundle.putParcelable(BUNDLE_KEY_ARG, chatId)
            // The chat info is kept only in a field, not in the arguments, so it must be set here
            // or through setChatInfo before info is read.
            fragment.setChatInfo(data)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentChatBinding

    lateinit var listView: FadingTopRecyclerView

    internal lateinit var info: ChatOpenResp

    private var storyMode = false

    private lateinit var roleId: ChatRoleId

    private var streamJob: Job? = null
    private val stream = false

    private var checkFakeEnd = false

    /**
     * 请求ASR
     * @param file 文件
     * @param msg 消息
     */
    fun reqAsr(file: File?, msg: UiMessage?) {
        // A pending chapter start takes priority: the prologue is requested instead and this
        // recording is not sent.
        if (needRetryChapterStart()) {
            val activity = activity as? ChatActivity
            activity?.reqChapterPrologue()
            return
        }
        // A given file wins. Otherwise the path comes from the message's text content extra, and
        // the call returns silently if that content is not text or the extra is null or empty.
        val f = file ?: (msg?.message?.content.let {
            if (it !is TextMessageContent) {
                return
            }
            val uri = it.extra ?: return
            if (uri.isEmpty()) {
                return
            }
            File(uri)
        })
        // A missing file drops the request without any feedback.
        if (!f.exists()) {
            return
        }
        chatVM.cancelInspireJob()
        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_CHAT_ACTIVITY,
            "对话发送",
            mutableMapOf(
                "npc_id" to roleId.npcId,
                "story_id" to roleId.storyId,
                "dialogue_id" to (info.dialogueId ?: ""),
                "send_type" to "语音"
            )
        )
        listView.resetScrollInterrupt()
        // On a retry the existing message is passed on instead of a new loading message.
        val content = msg ?: genAsrLoadingMsg(f, storyMode)
        adapter.asrReq(content)
        // In check mode the list is not scrolled to the streaming tail.
        if (!isCheckMode) {
            listView.postScrollStreamTail(true)
        }
        chatVM.reqAsr(f, content)
    }

    /**
     * tts 播放
     * @param msg 消息
     */
    fun playTts(msg: UiMessage) {
        ttsVM.reqTtsPlay(info, msg)
    }

    /**
     * 获取灵感
     * @param force 是否强制获取
     */
    fun reqInspire(force: Boolean) {
        listView.resetScrollInterrupt()
        // Null ids are sent as empty strings.
        val dialogueId = info.dialogueId ?: ""
        val npcId = info.npcId ?: ""
        val storyId = info.storyId ?: ""
        chatVM.reqInspire(dialogueId, npcId, storyId, force)
    }

    /**
     * 重置聊天
     */
    fun resetChat() {
        // The view stays hidden while loading shows. Streaming, inspiration and TTS are stopped so
        // that no stale output reaches the reset chat.
        view?.alpha = 0F
        (activity as? ChatActivity)?.showEnterLoading(true)
        Logger.i("ConversationChat", "resetChat: ")
        streamJob?.cancel()
        chatVM.cancelInspireJob()
        val dialogueId = info.dialogueId ?: ""
        vm.resetChat(dialogueId, roleId)
        ttsVM.stopTts()
    }

    /**
     * 设置checkFakeEnd
     * @param checkFakeEnd 是否checkFakeEnd
     */
    fun setCheckFakeEnd(checkFakeEnd: Boolean) {
        this.checkFakeEnd = checkFakeEnd
    }

    /**
     * 滚动到底部
     */
    fun scrollTail() {
        listView.postScrollStreamTail()
    }

    /**
     * 消息发送
     * @param text 文本
     * @param msg 消息
     * @param index 索引
     * @param tag 标签
     * @param extra 额外
     * @param fromAsr 是否来自ASR
     */
    fun sendMsg(
        text: String?,
        msg: UiMessage?,
        index: Int?,
        tag: String?,
        extra: String?,
        fromAsr: Boolean
    ) {
        // These two lines run before the early returns below, so they apply even when the send is
        // refused.
        binding.breakoutView.visibility = View.GONE
        binding.inputPanel.inspireView.isEnabled = false
        // Sending is busy if either view model is sending. A new send is refused with a toast.
        if (sending()) {
            showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title)
            return
        }
        if (!isChatPremium(info.isStory)) {
            ChatLimitDialog.show(childFragmentManager, info)
            return
        }
        // Voice sends are skipped here because reqAsr already logged them with the voice send
        // type.
        if (!fromAsr) {
            StatisticsUtil.clickEvent(
                PageIds.PAGE_ID_CHAT_ACTIVITY,
                "对话发送",
                mutableMapOf(
                    "npc_id" to roleId.npcId,
                    "story_id" to roleId.storyId,
                    "dialogue_id" to (info.dialogueId ?: ""),
                    "send_type" to "文字"
                )
            )
        }
        chatVM.cancelInspireJob()
        listView.resetScrollInterrupt()
        if (storyMode) {
            binding.inputPanel.closeConversationInputPanel()
        }
        msg?.let {
            // On a retry the old message is removed from the adapter, and the result of that
            // removal sets its last flag.
            it.setLast(adapter.retryRemoveMsg(it))
        }
        if (stream && storyMode) {
            // The previous stream is cancelled first, so only one collector runs at a time.
            streamJob?.cancel()
            streamJob = lifecycleScope.launch {
                vm.sendStreamMsg(info, text, msg, index, tag, extra, thinkSelected())
                    .collect(StreamResourceCollector(this@ConversationFragment))
            }
        } else {
            vm.sendMsg(info, text, msg, index, tag, extra, thinkSelected())
        }
    }

    /**
     * 是否正在发送
     * @return Boolean
     */
    fun sending(): Boolean {
        return vm.sending() || chatVM.sending()
    }

    /**
     * 设置聊天信息
     * @param info 聊天信息
     */
    fun setChatInfo(info: ChatOpenResp) {
        this.info = info
    }


    /**
     * 设置浮窗的大小
     * @param size Int
     */
    fun setFloatViewSize(size:Int) {
        listView.checkFloatView(size )
    }
}
