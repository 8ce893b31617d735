package com.allarel.dawn.aigc.scene.chat.ui

import android.view.View
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.evaluate.ConversationEvaluate
import com.allarel.dawn.aigc.commonbusiness.role.RolePayDialog
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.chapter.ChapterFinishDialog
import com.allarel.dawn.aigc.scene.chat.chapter.ChapterReachDialog
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.ChatCloseState
import com.allarel.dawn.aigc.scene.chat.entity.SendState
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.isChapter
import com.allarel.dawn.aigc.scene.chat.http.isChapterOpen
import com.allarel.dawn.aigc.scene.chat.http.isRabbit
import com.allarel.dawn.aigc.scene.chat.util.coinAble
import com.allarel.dawn.aigc.scene.chat.util.inspireOpen
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel

class ConversationFragment : BaseFragment(),
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener,
    KeyboardAwareLinearLayout.OnKeyboardShownListener {
    private lateinit var binding: FragmentChatBinding
    lateinit var info: ChatOpenResp
    private lateinit var roleId: ChatRoleId
    private var storyMode = false

    fun setDeepAreaSelect(select: Boolean) {
        binding.deepView.isSelected = select
        binding.deepArea.isSelected = select
        binding.deepNumView.isSelected = select
    }

    private fun setDeepAreaVisibility(vis: Boolean) {
        binding.deepArea.visibility = if (vis) View.VISIBLE else View.GONE
        setDeepNum()
    }

    fun onResetRet(state: ChatCloseState) {
        binding.targetView.visibility = if (isChapter(info)) View.VISIBLE else View.GONE
        (activity as? ChatActivity)?.onResetRet(state)
        // Stays disabled until a send result re-enables it.
        binding.inputPanel.inspireView.isEnabled = false
        when (state) {
            ChatCloseState.Error -> showToast(R.string.GAIEmptyView_GAIEmptyView_loadFail)
            is ChatCloseState.Success -> {
                // A fresh id from the current storyId and npcId, paired with the reset response
                // data.
                val id = ChatRoleId(roleId.storyId, roleId.npcId)
                initChatId(id, state.data)
                adapter.reset(state.frontMsg)
                listView.scrollTail()
            }
        }
    }

    fun onSendReceive(state: SendState) {
        when (state) {
            is SendState.Error -> {
                // Cleared before the early return below, so a finished activity never stays in the
                // streaming state.
                vm.isStreaming = false
                val code = state.error.errorCode
                Logger.i(
                    "ConversationChat",
                    "onSendReceive: code=$code, ${state.error}"
                )
                if (code == 900) {
                    showToast(R.string.GAI_Toast_Chat_Delete)
                    activity?.finish()
                    // Returning here skips the adapter failure update and leaves the inspire
                    // button disabled.
                    return
                }
                // 606 counts as needBuy too. tooMuch only tells the limit dialog which case it is.
                val tooMuch = code == 606
                val needBuy = code == 607 || tooMuch
                if (needBuy) {
                    ChatLimitDialog.show(childFragmentManager, info, tooMuch)
                }
                if (state.msgType == 18) {
                    val txt = getString(
                        if (needBuy) com.allarel.dawn.aigc.scene.chat.R.string.chat_think_limit
                        else com.allarel.dawn.aigc.scene.chat.R.string.chat_think_reply_fail
                    )
                    adapter.onThinkReplyFail(state.digest, txt)
                } else {
                    // A toast or pay dialog appears only when the limit dialog was not shown, so
                    // the user never gets both.
                    if (!needBuy) {
                        when (code) {
                            401 -> showToast(getString(R.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                            902 -> RolePayDialog.show(
                                parentFragmentManager,
                                info.npcId ?: "", "会话页"
                            )
                            else -> showToast(state.error.toString())
                        }
                    }
                    adapter.onSendFail(state.digest, state.isContinue)
                }
                // When continuing, decorations are always invalidated. Otherwise only for msgType
                // 14.
                if (!state.isContinue) {
                    if (state.msgType == 14) listView.invalidateItemDecorations()
                } else listView.invalidateItemDecorations()
                binding.inputPanel.inspireView.isEnabled = true
            }
            is SendState.Succeed -> {
                val breakoutType = state.extra.breakoutType
                if (!breakoutType.isNullOrEmpty()) {
                    // A missing dialogueId is sent as an empty string.
                    chatVM.reqBreakoutConfig(info.dialogueId ?: "", state.extra.breakoutType)
                }
                val chapterFull = state.isChapterFull()
                if (chapterFull) binding.targetView.visibility = View.GONE
                if (state.msgType == 14) {
                    (activity as? ChatActivity)?.changeChatCover(state.extra.chapter)
                }
                if (state.extra.useDeep) {
                    ChatCatfish.decreaseDeep()
                    setDeepNum()
                    // Deselect only once no deep count remains and coins cannot be used instead.
                    if (!ChatCatfish.hasDeepNum() && !coinAble()) setDeepAreaSelect(false)
                }
                // With coins usable, a send that did not use deep still clears the selection.
                if (coinAble() && !state.extra.useDeep) setDeepAreaSelect(false)
                adapter.onSendSucceed(state.message, state.msgType)
                if (state.stream) listView.postScrollStreamTail()
                else listView.scrollLast()
                if (inspireOpen() && storyMode && !ChatCatfish.inspirePremiumLimit) {
                    // No inspire request on a chapter-reach reply, since a chapter dialog follows.
                    if (!isRabbit(info) && !state.isChapterReach()) {
                        chatVM.reqInspire(
                            info.dialogueId ?: "",
                            info.npcId ?: "",
                            info.storyId ?: ""
                        )
                    }
                }
                val act = activity
                if (act != null) {
                    Logger.i("AppEvaluate", "onSendReceive: evaluate pop=${state.pop}")
                    if (state.isChapterReach()) {
                        // Equivalent to isChapterOpen(info) || !chapterFull. With the chapter
                        // closed and full it is false, and the finish dialog is shown instead of
                        // the reach dialog.
                        vm.needRetryChapterStart = isChapterOpen(info) ||
                                (!isChapterOpen(info) && !chapterFull)
                        stopTts()
                        if (chapterFull) {
                            ChapterFinishDialog.show(parentFragmentManager, info)
                        } else {
                            // With no closed stages, nothing is shown. The chapter number falls
                            // back to 1.
                            val list = info.story?.closedStoryStages
                            if (!list.isNullOrEmpty()) {
                                ChapterReachDialog.show(
                                    parentFragmentManager, state.extra.chapter ?: 1, list, info
                                )
                            }
                        }
                    } else if (!state.pop && ConversationEvaluate.conversationEvaluate(act)) {
                        stopTts()
                    }
                }
                // Re-enabled and streaming cleared last, after every dialog and request above.
                binding.inputPanel.inspireView.isEnabled = true
                vm.isStreaming = false
            }
        }
    }
}
