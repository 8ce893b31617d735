package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.InspireState
import com.allarel.dawn.aigc.scene.chat.entity.LoginState
import com.allarel.dawn.aigc.scene.chat.entity.MsgBackState
import com.allarel.dawn.aigc.scene.chat.entity.QueryNpcState
import com.allarel.dawn.aigc.scene.chat.entity.ReWriteState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.entity.isSend
import com.allarel.dawn.aigc.scene.chat.entity.getMsgStr
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.isChapter
import com.allarel.dawn.aigc.scene.chat.message.StoryMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.util.coinAble
import com.allarel.dawn.aigc.scene.chat.util.digestIncrement
import com.allarel.dawn.aigc.scene.chat.util.isContinueType
import com.allarel.dawn.aigc.scene.chat.util.isStoryMsg
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.square.CreateNpcResponse

class ConversationFragment : BaseFragment(),
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener,
    KeyboardAwareLinearLayout.OnKeyboardShownListener {

    private lateinit var binding: FragmentChatBinding
    private lateinit var roleId: ChatRoleId
    private lateinit var info: ChatOpenResp

    companion object {
        const val ROLE_ID = "chat_id"
        fun instance(chatId: ChatRoleId, data: ChatOpenResp): ConversationFragment {
            return ConversationFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ROLE_ID, chatId)
                }
                // Only the role id goes into arguments. The open response is handed to this
                // instance through setChatInfo.
                setChatInfo(data)
            }
        }
    }

    internal fun onInspireRet(state: InspireState) {
        if (state is InspireState.Error) {
            // 607: usage limit reached
            when (state.err.errorCode) {
                607 -> {
                    // The premium limit flag is set before either dialog is chosen, whatever
                    // coinAble returns.
                    ChatCatfish.setInspirePremiumLimit(true)
                    if (coinAble()) {
                        MemberModelManager.showMemberInsufficientDialog(
                            parentFragmentManager,
                            clickOpen = {
                                MemberModelManager.startHalfBuyAuto(
                                    "assist.dialogue",
                                    "3",
                                    "灵感助手"
                                )

                            }
                        )
                    } else {
                        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "会员到期", mutableMapOf("npc_id" to (info.npcId ?: ""), "story_id" to (info.storyId.toString())))
                        showSafe(
                            dialogImgTop(
                                com.allarel.dawn.aigc.base.R.drawable.gai_base_dialog_img_sign,
                                getString(R.string.chat_inspire_limit),
                                getString(R.string.chat_inspire_open),
                                com.allarel.dawn.aigc.base.utils.getString(com.allarel.dawn.aigc.base.R.string.Story_Dialogue_Exhaust_more_149),
                                btnLeftText = com.allarel.dawn.aigc.base.utils.getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_cancel),
                                cancelable = false,
                                btnRightClick = { dialog ->
                                    dialog.safeDismiss(true)
                                    MemberModelManager.startHalfBuyAuto(
                                        "assist.dialogue",
                                        "3",
                                        "灵感助手"
                                    )
                                },
                                btnLeftClick = { dialog ->
                                    dialog.safeDismiss(true)
                                }
                            ), childFragmentManager, "inspire_limit_dialog"
                        )
                    }
                }
            }
        }
        adapter.inspire(state)
        // The inspire button is re-enabled only for errors without switch. Success and switch
        // errors leave it unchanged.
        if (state is InspireState.Error && !state.switch) {
            binding.inputPanel.inspireView.isEnabled = true
        }
        Logger.d("ConversationChat", "onInspireRet: $state")
        // Scrolling is posted so it happens after the adapter update above.
        listView.post {
            listView.postScrollStreamTail()
            listView.invalidateItemDecorations()
        }
    }

    private fun onIntiBuy(adId: String?) {
        try {
            Logger.d("ConversationChat", "onIntiBuy id=$adId")
            // The intimacy list is requested only when both the ad id and the npcId are non-empty.
            // Failures are logged and swallowed.
            if (!adId.isNullOrEmpty() && !info.npcId.isNullOrEmpty()) {
                chatVM.getIntimacyList(info.npcId.orEmpty(), copyRight = false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    internal fun onLoginRet(state: LoginState) {
        // If the host is not a ChatActivity, the login result is dropped.
        val activity = (this.activity as? ChatActivity)
            ?: return
        when (state) {
            is LoginState.Error -> {
                activity.onError(state.error.isNetworkError) {
                    doLoginAction()
                }
            }

            is LoginState.Success -> {
                // A new ChatRoleId is built from the current storyId and npcId, and initChatId
                // receives it together with the login's dialogInfo before any messages are added.
                val newId = ChatRoleId(roleId.storyId, roleId.npcId)
                initChatId(newId, state.dialogInfo)
                // The list is cleared before onMsgReceive, so sizeBefore there is 0 and a batch
                // ending in story content scrolls to the head instead of the tail.
                adapter.reset(emptyList())
                onMsgReceive(state.data)
                activity.onLoginSuccess(state.dialogInfo)
            }
        }
    }

    internal fun onMsgBackRet(stat: MsgBackState) {
        DialogUtil.closeLoading()
        if (stat is MsgBackState.Succeed) {
            adapter.onBackDelete(stat.msg)
            // Only sent, non-story messages are put back into the input, with the caret placed at
            // the end of the text.
            if (isSend(stat.msg) && !isStoryMsg(stat.msg)) {
                val edit = binding.inputPanel.editText
                edit.setText(getMsgStr(stat.msg))
                try {
                    edit.setSelection(getMsgStr(stat.msg).length)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // Chapter stories show the target view unless the last chapter is reached without completing the stage
            val targetCover = if (isChapter(info) && (vm.curChapterIndex < (info.targetTotalStages
                    ?: 0) || stat.ret?.stageCompletionStatus == 1)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Example: in a chapter story with targetTotalStages 3, index 2 shows the view, and
            // index 3 hides it unless stageCompletionStatus is 1. A null stage total counts as 0.
            binding.targetView.visibility = targetCover
            // A null currentStage leaves the chat cover unchanged.
            stat.ret?.currentStage?.toInt()?.let {
                (activity as? ChatActivity)?.changeChatCover(it)
            }
            listView.invalidateItemDecorations()
            listView.post {
                listView.postScrollStreamTail(true)
            }
            showToast(com.allarel.dawn.aigc.base.R.string.Backtrack_succsess_toast_220)
            // Returning here keeps a success from reaching the error handling below.
            return
        }
        if (stat is MsgBackState.Error) {
            showToast(stat.error.toString())
            // Every error is toasted, and a 607 error also shows the back limit dialog.
            when (stat.error.errorCode) {
                607 -> {
                    showBackLimit()
                }
            }
        }
    }

    internal fun onMsgReceive(list: List<UiMessage>) {
        val sizeBefore = adapter.itemCount
        val msgType = list.lastOrNull()?.message?.content
        adapter.addMessagesAtTail(list)
        // Only the last message of the batch is checked, and only when the list was empty. Any
        // other case scrolls to the tail.
        if (sizeBefore == 0 && msgType is StoryMessageContent) {
            listView.scrollHead()
        } else {
            listView.invalidateItemDecorations()
            listView.postScrollTail()
        }
        checkFirstItemTitleDistance()
    }

    private fun onNpcPublicRet(data: CreateNpcResponse) {
        // If npc is null, neither status is updated.
        info.npc?.privateStatus = data.privateStatus
        info.npc?.auditStatus = data.auditStatus
    }

    internal fun onNpcState(state: QueryNpcState) {
        DialogUtil.closeLoading()
        if (state is QueryNpcState.Fail) {
            showToast(state.error.toString())
            return
        }
        if (state is QueryNpcState.Success) {
            showNpcPrivateDialog(state.data, state)
        }
    }

    internal fun onOldMsgReceive(list: List<UiMessage>) {
        // Older messages are prepended without scrolling.
        adapter.addMessagesAtHead(list)
    }

    internal fun onReWriteRet(state: ReWriteState) {
        DialogUtil.closeLoading()
        if (state is ReWriteState.Error) {
            when (state.error.errorCode) {
                607 -> {
                    ChatLimitDialog.show(childFragmentManager, info)
                    return
                }
            }
        }

        if (state !is ReWriteState.Succeed) {
            // Any state other than Succeed is treated as Error here. A 607 error has already
            // returned above, so only other errors reach this toast.
            showToast((state as ReWriteState.Error).error.toString())
            return
        }
        adapter.onReWrite(state.digest)
        val msg = state.msg
        if (msg != null) {
            val digestStr = digestIncrement(msg.message.digest)
            // The rewritten message is expected to carry text content.
            val msgStr = (msg.message.content as TextMessageContent).content
            // The status depends on both the message type and whether a command was given.
            // Continue types use 11 or 13, and other types use 9 or 10.
            val status = if (isContinueType(state.msgType)) {
                if (state.cmd.isEmpty()) 11 else 13
            } else {
                if (state.cmd.isEmpty()) 9 else 10
            }
            // The callback is posted so it runs after the current frame's work, following
            // adapter.onReWrite.
            listView.post {
                onReWriteRetLambda(
                    this,
                    msgStr,
                    status,
                    digestStr,
                    state
                )
            }
        }
    }

}
