package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.chapter.ChapterBeginDialog
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.AsrState
import com.allarel.dawn.aigc.scene.chat.entity.EditState
import com.allarel.dawn.aigc.scene.chat.entity.GetClothesState
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.cover
import com.allarel.dawn.aigc.scene.chat.http.isRabbit
import com.allarel.dawn.aigc.scene.chat.util.cacheThink
import com.allarel.dawn.aigc.scene.chat.util.inspireOpen
import com.allarel.dawn.aigc.scene.chat.util.thinkPremium
import com.allarel.dawn.aigc.scene.chat.vm.AdventureViewModel
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.share.spi.bean.ShareChatListBean
import com.allarel.dawn.aigc.share.spi.bean.shareTxt
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.view.ShareChatListDialog

class ConversationFragment : BaseFragment(),
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener,
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardShownListener {

    private lateinit var binding: FragmentChatBinding
    private val createImgVm = ViewModelPool.getViewModel(AdventureViewModel::class.java)

    lateinit var info: ChatOpenResp
    private var isShare = false
    private var storyMode = false //剧情模式才会开启预测

    private var targetShareType = 0

    /**
     * Guests can't toggle deep thinking, and their clicks are not reported.
     */
    private fun onDeepClick(isGuest: Boolean, self: ConversationFragment, v: View) {
        if (isGuest) return
        // When thinkPremium returns false, only the click is reported; the selection and the
        // cached value stay unchanged.
        if (!self.parentFragmentManager.thinkPremium(self.info)) {
            // 没权限，仅上报点击事件
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "模型思考-非会员")
            return
        }
        // The new state is the inverse of the view's current selection, so the view is the source
        // of truth for the toggle.
        val state = !self.binding.deepView.isSelected
        self.setDeepAreaSelect(state)
        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_CHAT_ACTIVITY,
            "模型思考-" + if (state) "开" else "关"
        )
        state.cacheThink()
    }

    private fun onChapterClick(self: ConversationFragment, v: View) {
        // Does nothing when no chapter exists at the current chapter index.
        val chapter = self.info.locChapter(self.vm.curChapterIndex) ?: return
        ChapterBeginDialog.show(self.parentFragmentManager, chapter, false)
    }

    private fun onBackConfirm(ctx: Context, self: ConversationFragment, msg: UiMessage?, dialog: MDialog) {
        // The confirmation is dismissed before the loading dialog is shown, and only then is the
        // rollback requested.
        dialog.safeDismiss(true)
        DialogUtil.showLoadingDialog(ctx, false)
        self.vm.backMessage(msg, self.info)
    }

    private fun onBackCancel(dialog: MDialog) {
        dialog.safeDismiss(true)
    }

    private fun onCreateImgRequest(self: ConversationFragment, profile: String?, style: String?) {
        // Missing ids are sent as empty strings; this path always requests with isNsfw set.
        self.createImgVm.requestCreateImage(
            self,
            self.info.npcId ?: "",
            self.info.dialogueId ?: "",
            profile,
            self.info.storyId ?: "",
            style,
            self.info.npc?.stylesUrl,
            isNsfw = true
        )
    }

    internal fun onEditRet(it: EditState) {
        // Only a success that carries a message is handled; any other edit result is ignored here.
        if (it is EditState.Succeed && it.msg != null) {
            adapter.onEdit(it.msg)
            listView.scrollTail(true)
            // When the reply must continue, a "continue" message of type 12 is sent, and the
            // inspire view and request are skipped.
            if (it.needContinue) {
                sendMsg("continue", msgType = 12)
            } else {
                binding.inputPanel.inspireView.isEnabled = true
                // Inspire is requested only if it is switched on, not premium-limited, the chat is
                // in story mode and the info is not rabbit.
                if (inspireOpen() &&
                    !ChatCatfish.inspirePremiumLimit &&
                    storyMode &&
                    !info.isRabbit()
                ) {
                    chatVM.reqInspire(
                        info.dialogueId ?: "",
                        info.npcId ?: "",
                        info.storyId ?: ""
                    )
                }
            }
        }
    }

    internal fun onGetAsr(it: AsrState) {
        when (it) {
            is AsrState.Succeed -> {
                adapter.onAsrOK(it)
                // Recognized speech is sent as a normal message, with useAsr marking its source.
                sendMsg(it.txt, msgType = null, useAsr = true)
            }

            is AsrState.Error -> {
                it.error.toString().showToast()
                adapter.onAsrError(it)
            }
        }
    }

    private fun onGetClothes(it: GetClothesState) {
        // Loading is closed first, whatever the outcome.
        DialogUtil.closeLoading()
        when (it) {
            is GetClothesState.Succeed -> {
                showChatReplacementDialog(it.clothesList, it.msg)
            }

            is GetClothesState.Error -> {
                // Network errors get their own message; every other error shows the generic load
                // failure.
                if (it.err.isNetworkError()) {
                    R.string.gaiyunxin_network_error.showToast()
                } else {
                    R.string.GAIEmptyView_GAIEmptyView_loadFail_message.showToast()
                }
            }
        }
    }

    private fun onGetShareInfo(uiState: ShareUIState) {
        // Loading is closed on every state, including ones not handled below.
        DialogUtil.closeLoading()
        if (uiState is ShareUIState.GenerateLinkUrlFailed) {
            uiState.error.toString().showToast()
        } else if (context != null && uiState is ShareUIState.GenerateLinkUrlSuccess) {
            uiState.let { response ->
                val content = info.npcName?.let { npcName ->
                    response.generateLinkUrlResponse.shareTxt(npcName)
                }
                if (isShare) {
                    // 分享，弹窗
                    if (content.isNullOrEmpty()) return
                    val dialogueInfoDtos = response.requestBody.dialogueShareDto?.dialogueInfoDtos
                    // With no selected dialogue items, nothing is shared, but check mode still
                    // ends.
                    if (!dialogueInfoDtos.isNullOrEmpty()) {
                        val bean = ShareChatListBean(
                            info.npcId ?: "",
                            info.dialogueId ?: "",
                            response.requestBody.tergetType,
                            info.cover(),
                            response.generateLinkUrlResponse.linkUrl,
                            dialogInfoList = dialogueInfoDtos,
                            npcName = "${info.npcName}",
                            title = info.story?.storyTitle,
                            nickName = info.npc?.name ?: AccountManager.userInfo?.nickname ?: "",
                            content = content
                        )
                        // Share targets are 12 copy link, 10 poster, 13 X, 14 LINE, 15 Discord and
                        // 16 system sheet. Any other value, including the default 0, shares
                        // nothing.
                        when (targetShareType) {
                            12 -> {
                                setSharePoint("复制链接", response.requestBody.tergetType)
                                AppUtil.copyTextToClipboard(content)
                                getString(R.string.Copy_Success_147).showToast()
                            }

                            10 -> {
                                setSharePoint("生成海报", response.requestBody.tergetType)
                                val shareChatDialog =
                                    ShareChatListDialog()
                                shareChatDialog.setShareResponse(bean)
                                shareChatDialog.showSafe(
                                    childFragmentManager,
                                    "ShareChatListDialog"
                                )
                            }

                            13 -> {
                                setSharePoint("x分享", response.requestBody.tergetType)
                                context?.let { ShareUtils.share(it, "share_twitter", "share_type_text", content) }
                            }

                            14 -> {
                                setSharePoint("line分享", response.requestBody.tergetType)
                                context?.let { ShareUtils.share(it, "share_line", "share_type_text", content) }
                            }

                            15 -> {
                                setSharePoint("discord分享", response.requestBody.tergetType)
                                context?.let { ShareUtils.share(it, "share_discord", "share_type_text", content) }
                            }

                            16 -> {
                                setSharePoint("更多分享", response.requestBody.tergetType)
                                context?.let { ShareUtils.share(it, "share_sys", "share_type_text", content) }
                            }
                        }
                    }
                } else {
                    // 复制
                    AppUtil.copyTextToClipboard(content)
                    getString(R.string.Copy_Success_147).showToast()
                }
                // Both the share path and the copy path leave check mode afterwards.
                toggleCheckMode(null, false)
            }
        }
    }

    companion object {

        /**
         * Only chatId goes into the arguments bundle; the ChatOpenResp is handed over through
         * setChatInfo instead.
         */
        fun instance(chatId: ChatRoleId, data: ChatOpenResp): ConversationFragment {
            val fragment = ConversationFragment()
            val args = Bundle()
            args.putParcelable("chat_id", chatId)
            fragment.setChatInfo(data)
            fragment.arguments = args
            return fragment
        }
    }
}
