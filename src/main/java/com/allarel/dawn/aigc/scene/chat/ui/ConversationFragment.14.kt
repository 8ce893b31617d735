package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.role.MsgCommentBean
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.isCustom
import com.allarel.dawn.aigc.scene.chat.http.isOpen
import com.allarel.dawn.aigc.scene.chat.util.getShareAble
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.util.isNpcChecking
import com.allarel.dawn.aigc.scene.chat.util.isNpcReject
import com.allarel.dawn.aigc.scene.chat.util.isStoryChecking
import com.allarel.dawn.aigc.scene.chat.util.isStoryOpen
import com.allarel.dawn.aigc.scene.chat.util.isStoryReject
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.scene.chat.widget.VoicePanel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

private typealias FK = FragmentKeys



class ConversationFragment : BaseFragment(), ConversationInputPanel.OnConversationInputPanelStateChangeListener, KeyboardAwareLinearLayout.OnKeyboardHiddenListener, KeyboardAwareLinearLayout.OnKeyboardShownListener {
    private lateinit var binding: FragmentChatBinding
    private var reqStatus = false

    private lateinit var roleId: ChatRoleId

    private var targetViewVisible = false

    private var checkFakeEnd = false

    private lateinit var info: ChatOpenResp

    fun shareAbleWithTip(): Boolean {
        val shareAble = info.getShareAble()
        val open = info.isOpen()

        // Story chats are checked first. Any failure in this block blocks sharing with false,
        // whatever getShareAble says.
        if (info.isStory()) {
            if (info.isCustom()) {
                showToast(R.string.chat_story_share_custom)
                return false
            }

            if (open && info.isStoryReject()) {
                showToast(R.string.chat_story_share_reject)
                return false
            }

            if (open && info.isStoryChecking()) {
                showToast(R.string.chat_story_share_checking)
                return false
            }

            // An open story that is neither rejected nor checking, but not yet open, gets the same
            // "checking" tip.
            if (open && !info.isStoryOpen()) {
                showToast(R.string.chat_story_share_checking)
                return false
            }
        }

        // NPC reject and NPC checking only show a tip. The result still follows getShareAble, so
        // sharing can go ahead.
        if (info.isNpcReject()) {
            showToast(R.string.chat_npc_share_reject)
            return shareAble
        }

        if (info.isNpcChecking()) {
            showToast(R.string.chat_share_npc_checking)
            return shareAble
        }

        if (!shareAble) {
            showToast(R.string.chat_share_private)
        }

        return shareAble
    }
    fun stopTts() {
        // 停止播放
        ttsVM.stopTts()
    }

    fun thumbUpOrDown(msg: UiMessage, isLike: Boolean) {
        (msg.message?.messageId ?: return).let {
            fun sendLikeReq() {
                showBlackTipLoading()

                viewLifecycleOwner.lifecycleScope.launch {
                    val msgCommentBean = MsgCommentBean(
                        messageId = it,
                        score = if (isLike) 1 else -1
                    )
                    // The outer catch covers a throw from msgComment itself, before any URL is
                    // known. That error is not logged.
                    val resource = try {
                        val response = chatVM.http.msgComment(msgCommentBean)
                        val url = response.raw()?.request?.url?.toUri()?.toString()
                        try {
                            if (!response.isSuccessful) {
                                // HTTP 429 gets a localized message instead of the server's reason
                                // phrase.
                                val error = if (response.code() == 429) {
                                    Resource.Error(
                                        response.code(),
                                        com.allarel.dawn.aigc.base.utils.getString(BaseR.string.Network_Response_Error_429)
                                    )
                                } else {
                                    Resource.Error(httpCode = response.code(), httpMsg = response.message())
                                }
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                error
                            } else {
                                val body = response.body()
                                if (body != null && body.code == 0) {
                                    Resource.Success(body.data)
                                } else {
                                    // 会员过期通知
                                    try {
                                        // Body code 607 broadcasts the member-over-time intent. A
                                        // throw from the broadcast is only printed, so the error
                                        // result is still built.
                                        if (body?.code == 607) {
                                            LocalBroadcastManager.getInstance(AppUtil.context)
                                                .sendBroadcast(Intent("intent.member.over.time"))
                                        }
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
                                    // A body-level 429 is shown with the same localized text as
                                    // HTTP 429.
                                    val errorMsg = if (body?.code == 429) {
                                        com.allarel.dawn.aigc.base.utils.getString(BaseR.string.Network_Response_Error_429)
                                    } else {
                                        body?.msg
                                    }
                                    val error = Resource.Error(body?.code, errorMsg, response.code())
                                    StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                                    error
                                }
                            }
                        } catch (e: Throwable) {
                            val error = Resource.Error(throwable = e)
                            // Cancellation is not logged as an HTTP error, but it still becomes an
                            // Error result.
                            if (e !is CancellationException) {
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            }
                            error
                        }
                    } catch (e: Throwable) {
                        Resource.Error(throwable = e)
                    }
                    // Loading is closed before the lifecycle check, so it is closed even when the
                    // fragment is gone.
                    closeLoading()

                    // Toasts are skipped when the fragment is detached or hidden.
                    if (!isAdded || !isVisible) {
                        return@launch
                    }
                    if (resource is Resource.Success) {
                        if (isLike) {
                            showToast(BaseR.string.message_action_liked)
                        } else {
                            showToast(BaseR.string.message_action_Disliked)
                        }
                    } else if (resource is Resource.Error) {
                        showToast(resource.toString())
                    }
                }
            }

            sendLikeReq()
        }
    }

    fun toggleCheckMode(message: UiMessage?, check: Boolean) {
        if (!check) {
            // Leaving check mode restores the target view to the visibility held in
            // targetViewVisible.
            binding.targetView.visibility = if (targetViewVisible) View.VISIBLE else View.GONE
            checkFakeEnd = false
            adapter.exitCheckMode()
            (activity as? ChatActivity)?.setCheckMode(false)
            binding.paneShareGroup.visibility = View.GONE
            binding.inputPanel.setCheckMode(false)
            setDeepAreaVisibility(roleId.getStoryMode())
            // The story params reload runs 60 ms after the deep area visibility is set. A null
            // taskHierarchy is sent as stage 0.
            mainHandler.postDelayed({
                if (roleId.getStoryMode()) {
                    // 多聊讨论区
                    val param = Bundle()
                    param.putString(FK.roleId, roleId.roleId)
                    param.putInt(FK.roleStage, info.npc.taskHierarchy ?: 0)
                    binding.npcDeepArea.loadStoryParams(info.isStory(), param)
                }
            }, 60)

            return
        }
        if (message == null) return
        val isOpen = info.isOpen()

        // When reqStatus is false, entry depends only on shareAbleWithTip, which shows its own tip
        // when it refuses.
        if (!reqStatus) {
            shareAbleWithTip().let {
                if (it) {
                    enterCheckMode(message)
                }
            }
        } else {
            // With no context the call returns and nothing happens.
            context?.let {
                // A chat that is not open shows a loading dialog and queries the NPC state instead
                // of entering check mode here. A null npcId is sent as an empty string.
                if (!isOpen) {
                    DialogUtil.showLoadingDialog(it, false)
                    chatVM.queryNpcState(info.npcId ?: "", message)
                } else {
                    enterCheckMode(message)
                }
            } ?: return
        }
    }

    fun translateThink(message: UiMessage) {
        chatVM.translate(info, message)
    }

    fun voicePanel(): VoicePanel = binding.voicePanel

    companion object {
        /**
         * Only chatId goes into the arguments, under "chat_id". The chat info is set directly on
         * the new instance.
         */
        fun instance(chatId: ChatRoleId, data: ChatOpenResp): ConversationFragment {
            val fragment = ConversationFragment()
            val bundle = Bundle()
            bundle.putParcelable("chat_id", chatId)
            fragment.setChatInfo(data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
