package com.allarel.dawn.aigc.scene.chat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.RoleClothes
import com.allarel.dawn.aigc.scene.chat.http.isRabbit
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.vm.AdventureViewModel
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import kotlinx.coroutines.Job

// Chat message actions for cartoon, image and video creation, view setup, and lifecycle callbacks.
// Uses these members declared elsewhere in the class:
//   private val ttsVM: TtsMsgViewModel
//   private fun initView()
//   private fun confirmRegenerate(fragment: ConversationFragment, messageId: String, content: String)
class ConversationFragment : BaseFragment(),
    ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener,
    KeyboardAwareLinearLayout.OnKeyboardShownListener {

    private lateinit var binding: FragmentChatBinding
    private lateinit var storyPriceTask: Runnable

    private lateinit var roleId: ChatRoleId
    private var storyMode = false
    private val createImgVm =
        ViewModelPool.getViewModel(AdventureViewModel::class.java)

    private var streamJob: Job? = null
    internal lateinit var info: ChatOpenResp

    fun onCartoonsClick(uiMessage: UiMessage?) {
        uiMessage ?: return
        // A logged-out user is sent to login and the tap is dropped; it must be repeated
        // afterwards.
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        val messageId = uiMessage.message.messageId
        val message = (uiMessage.message.content as? TextMessageContent)?.content
        // First image entry of media type 2 that has a url
        val videoUrl =
            uiMessage.message.imgGen?.imgs?.firstOrNull { it.mediaType == 2 && !it.url.isNullOrEmpty() }?.url
        // Without a message id or non-empty text the tap does nothing; a missing npcId or
        // dialogueId is sent as "".
        if (messageId != null && !message.isNullOrEmpty()) {
            createImgVm.requestCreateCartoons(
                this,
                info.npcId ?: "",
                info.dialogueId ?: "",
                messageId,
                info.storyId.orEmpty(),
                message,
                info.npc?.stylesUrl,
                videoUrl != null,
            )
        }
    }

    fun onCheckChange(hasCheck: Boolean) {
        // Both actions are enabled or disabled together, and each icon is swapped to match.
        binding.checkLinkView.isEnabled = hasCheck
        binding.checkLinkView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(
                AppUtil.getContext(),
                if (hasCheck) R.drawable.chat_check_link_ic else R.drawable.chat_check_link_ic_disable
            ),
            null,
            null
        )
        binding.checkShareView.isEnabled = hasCheck
        binding.checkShareView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            ContextCompat.getDrawable(
                AppUtil.getContext(),
                if (hasCheck) R.drawable.chat_check_share_ic else R.drawable.chat_check_share_ic_disable
            ),
            null,
            null
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = arguments?.getParcelable<ChatRoleId>("chat_id")
        // info is assigned from outside before onCreate runs; if it or the "chat_id" argument is
        // missing, the host activity is closed and nothing below runs.
        if (id == null || !::info.isInitialized) {
            activity?.finish()
            return
        }
        // A chat counts as story mode whenever its storyId differs from its npcId.
        storyMode = id.storyId != id.npcId
        roleId = id
        // roleId and id are the same object, so these writes change the parcelled argument itself.
        id.rabbit = info.isRabbit()
        roleId.dialogueId = info.dialogueId
    }

    fun onCreateImgClick(uiMessage: UiMessage?, clothes: RoleClothes?) {
        uiMessage ?: return
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "故事返图")
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        val messageId = uiMessage.message.messageId
        val message = (uiMessage.message.content as? TextMessageContent)?.content
        if (messageId != null && !message.isNullOrEmpty()) {
            // Picking clothes always starts a new image and skips the overwrite check below.
            if (null != clothes) {
                createImgVm.requestCreateImage(
                    this,
                    info.npcId ?: "",
                    info.dialogueId ?: "",
                    messageId,
                    info.storyId.orEmpty(),
                    message,
                    info.npc?.stylesUrl,
                    clothes,
                )
                return
            } else {
                val mdInfo = uiMessage.message.imgGen
                val hasUrl = mdInfo?.imgs?.getOrNull(0)?.url
                // Only a message whose first image already has a url goes through the wait or
                // overwrite path.
                if (!hasUrl.isNullOrEmpty()) {
                    // An image for this message is still being generated
                    if (mdInfo?.state == 0 || mdInfo?.state == 3) {
                        showToast(com.allarel.dawn.aigc.base.R.string.Story_Dialogue_Paint_Picture_Wait_145)
                        return
                    }
                    DialogUtil.showDialogWithTitle(
                        this.parentFragmentManager,
                        "",
                        getString(com.allarel.dawn.aigc.base.R.string.Story_Dialogue_Paint_Picture_Again_cover_145),
                        getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_cancel_145),
                        getString(com.allarel.dawn.aigc.base.R.string.Story_Dialogue_Paint_Picture_Again_145)
                    ) {
                        confirmRegenerate(this, messageId, message)
                    }
                    // Regeneration happens only through the dialog's confirm action, never
                    // straight from this tap.
                    return
                }
            }
            // No image yet, so a first image is requested with no clothes.
            createImgVm.requestCreateImage(
                this,
                info.npcId ?: "",
                info.dialogueId ?: "",
                messageId,
                info.storyId.orEmpty(),
                message,
                info.npc?.stylesUrl,
                null,
                false,
                false,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        initView()
        // Set after initView(), so the root starts fully transparent whatever alpha initView gave
        // it.
        binding.root.alpha = 0f
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled in onDestroy rather than onDestroyView, so the stream keeps running while only
        // the view is rebuilt.
        streamJob?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops any pending storyPriceTask posted to this view so it cannot run after the
        // binding's views are gone.
        view?.removeCallbacks(storyPriceTask)
    }

    override fun onInputPanelCollapsed() {
        Logger.d("ccino", "onInputPanelCollapsed: ")
    }

    override fun onInputPanelExpanded() {
        Logger.d("ccino", "onInputPanelExpanded: ")
        binding.msgRecyclerView.onInputPaneChange(true)
    }

    override fun onKeyboardHidden() {
        Logger.d("ccino", "onKeyboardHidden: ")
    }

    override fun onKeyboardShown() {
        Logger.d("ccino", "onKeyboardShown: ")
        binding.msgRecyclerView.onInputPaneChange(true)
    }

    override fun onPause() {
        super.onPause()
        // Speech stops whenever the fragment leaves the foreground.
        ttsVM.stopTts()
    }

    fun onVideoCreateClick(uiMessage: UiMessage?) {
        uiMessage ?: return
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        val messageId = uiMessage.message.messageId
        val message = (uiMessage.message.content as? TextMessageContent)?.content
        val url = uiMessage.message.imgGen?.imgs?.getOrNull(0)?.url
        // A video needs an existing first image; its url is passed where the other requests pass
        // the style url.
        if (messageId != null && !message.isNullOrEmpty() && !url.isNullOrEmpty()) {
            createImgVm.requestCreateImage(
                this,
                info.npcId ?: "",
                info.dialogueId ?: "",
                messageId,
                info.storyId.orEmpty(),
                message,
                url,
                isVideo = true,
            )
        }
    }
}
