/*
 * Runs one chat or story conversation screen: a message list, an input panel with deep-think and
 * inspiration controls, and overlays for sharing, backtracking, chapters and generated images.
 * Activity-scoped view models do the network work, and their flows are collected in onViewCreated
 * by collector objects built with this fragment. The internal handlers such as onMsgReceive,
 * onSendReceive, onEditRet and onReWriteRet turn those results into adapter updates, scrolling and
 * dialogs. User actions leave through sendMsg, reqAsr, reqInspire, the share requests and the
 * image view model. The order of calls matters: setChatInfo must run before onCreate, and onCreate
 * fixes storyMode before the lazily built adapter first reads it.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.scene.chat.cache.MEDIA_TYPE_CARTOONS
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEMI_PROLOGUE
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_MODIFY_CONTINUE
import com.allarel.dawn.aigc.scene.chat.http.MSG_SEND_THINK_REPLY
import com.allarel.dawn.aigc.scene.chat.http.WORD_CONTINUE
import com.allarel.dawn.aigc.scene.chat.message.viewholder.storyMarginTop
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.adapter.ConversationMessageAdapter
import com.allarel.dawn.aigc.scene.chat.databinding.FragmentChatBinding
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.tts.TtsMsgViewModel
import com.allarel.dawn.aigc.scene.chat.util.streamOpen
import com.allarel.dawn.aigc.scene.chat.vm.AdventureViewModel
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel
import com.allarel.dawn.aigc.scene.chat.vm.MessageViewModel
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.scene.chat.widget.FadingTopRecyclerView
import com.allarel.dawn.aigc.scene.chat.widget.PaddingBottomDecoration
import com.allarel.dawn.aigc.share.spi.model.ShareViewModel
import kotlinx.coroutines.Job
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.getRoleReportDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.NO_OP_HANDLER
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.ShareListBean
import com.allarel.dawn.aigc.share.spi.bean.DialogueInfo
import com.allarel.dawn.aigc.share.spi.bean.DialogueShareDto
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import java.lang.reflect.Proxy
import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.scene.chat.R as ChatR
import com.allarel.dawn.aigc.scene.chat.entity.UiMessage
import com.allarel.dawn.aigc.scene.chat.util.coinAble
import com.allarel.dawn.aigc.scene.chat.util.imgPremium
import com.allarel.dawn.aigc.scene.chat.vm.ImgState
import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.entity.Conversation
import com.allarel.dawn.aigc.scene.chat.http.getRoleName
import com.allarel.dawn.aigc.scene.chat.http.isChapter
import com.allarel.dawn.aigc.scene.chat.http.isChapterAllComplete
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.vm.ChatCatfish
import kotlinx.coroutines.launch
import android.content.Context
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.ShareUtils
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.scene.chat.chapter.ChapterBeginDialog
import com.allarel.dawn.aigc.scene.chat.entity.AsrState
import com.allarel.dawn.aigc.scene.chat.entity.EditState
import com.allarel.dawn.aigc.scene.chat.entity.GetClothesState
import com.allarel.dawn.aigc.scene.chat.http.cover
import com.allarel.dawn.aigc.scene.chat.http.isRabbit
import com.allarel.dawn.aigc.scene.chat.util.cacheThink
import com.allarel.dawn.aigc.scene.chat.util.inspireOpen
import com.allarel.dawn.aigc.scene.chat.util.thinkPremium
import com.allarel.dawn.aigc.share.spi.bean.ShareChatListBean
import com.allarel.dawn.aigc.share.spi.bean.shareTxt
import com.allarel.dawn.aigc.share.spi.model.ShareUIState
import com.allarel.dawn.aigc.share.spi.view.ShareChatListDialog
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.scene.chat.entity.InspireState
import com.allarel.dawn.aigc.scene.chat.entity.LoginState
import com.allarel.dawn.aigc.scene.chat.entity.MsgBackState
import com.allarel.dawn.aigc.scene.chat.entity.QueryNpcState
import com.allarel.dawn.aigc.scene.chat.entity.ReWriteState
import com.allarel.dawn.aigc.scene.chat.entity.isSend
import com.allarel.dawn.aigc.scene.chat.entity.getMsgStr
import com.allarel.dawn.aigc.scene.chat.message.StoryMessageContent
import com.allarel.dawn.aigc.scene.chat.message.TextMessageContent
import com.allarel.dawn.aigc.scene.chat.util.digestIncrement
import com.allarel.dawn.aigc.scene.chat.util.isContinueType
import com.allarel.dawn.aigc.scene.chat.util.isStoryMsg
import com.allarel.dawn.aigc.square.CreateNpcResponse
import com.allarel.dawn.aigc.commonbusiness.evaluate.ConversationEvaluate
import com.allarel.dawn.aigc.commonbusiness.role.RolePayDialog
import com.allarel.dawn.aigc.scene.chat.chapter.ChapterFinishDialog
import com.allarel.dawn.aigc.scene.chat.chapter.ChapterReachDialog
import com.allarel.dawn.aigc.scene.chat.entity.ChatCloseState
import com.allarel.dawn.aigc.scene.chat.entity.SendState
import com.allarel.dawn.aigc.scene.chat.http.isChapterOpen
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.Log
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.scene.chat.http.Clothes
import com.allarel.dawn.aigc.scene.chat.http.RoleClothes
import com.allarel.dawn.aigc.base.R as BaseR
import android.view.MotionEvent
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.getDayStartTime
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.role.QueryNpcDetailBean
import com.allarel.dawn.aigc.scene.chat.databinding.ChatTagNewRoundBinding
import com.allarel.dawn.aigc.scene.chat.tts.setTtsGuiTagShowed
import com.allarel.dawn.aigc.scene.chat.tts.ttsGuiTagShow
import com.allarel.dawn.aigc.scene.chat.util.backEnable
import com.allarel.dawn.aigc.scene.chat.util.isChecking
import com.allarel.dawn.aigc.scene.chat.util.isOpen
import com.allarel.dawn.aigc.scene.chat.util.isPrivate
import com.allarel.dawn.aigc.scene.chat.util.isReject
import com.allarel.dawn.aigc.scene.chat.util.showStoryPriceDialog
import com.allarel.dawn.aigc.scene.chat.util.storyPriceShowed
import com.allarel.dawn.aigc.scene.chat.util.thinkOpen
import com.zyyoona7.popup.EasyPopup
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.scene.chat.entity.genAsrLoadingMsg
import com.allarel.dawn.aigc.scene.chat.util.isChatPremium
import java.io.File
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.role.MsgCommentBean
import com.allarel.dawn.aigc.scene.chat.http.isCustom
import com.allarel.dawn.aigc.scene.chat.http.isOpen
import com.allarel.dawn.aigc.scene.chat.util.getShareAble
import com.allarel.dawn.aigc.scene.chat.util.isNpcChecking
import com.allarel.dawn.aigc.scene.chat.util.isNpcReject
import com.allarel.dawn.aigc.scene.chat.util.isStoryChecking
import com.allarel.dawn.aigc.scene.chat.util.isStoryOpen
import com.allarel.dawn.aigc.scene.chat.util.isStoryReject
import com.allarel.dawn.aigc.scene.chat.widget.VoicePanel
import java.util.concurrent.CancellationException

private const val TAG = "ConversationChat"
/**
 * Negative of the story item's top margin, used as the divisor in checkFirstItemTitleDistance, so
 * a first item scrolled upward (negative top) gives a positive mask scale.
 */
private val storyOffset = -storyMarginTop

/**
 * Listens to the input panel and the keyboard-aware root layout; of those callbacks, only panel
 * expansion and keyboard showing act, by telling the list the input pane changed, and the others
 * only log.
 */
class ConversationFragment : BaseFragment(), ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener, KeyboardAwareLinearLayout.OnKeyboardShownListener {
    /**
     * Assigned from the binding at the start of initView; any method that touches it before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var listView: FadingTopRecyclerView
    private lateinit var roleId: ChatRoleId
    /**
     * Set in onCreate to true when the story id differs from the npc id; it switches on streaming
     * send, adventure images, mask fading and story scroll behaviour.
     */
    private var storyMode: Boolean = false
    /**
     * Set by setChatInfo from instance(), not from the arguments bundle, so a fragment the system
     * rebuilds from its arguments alone has no info and onCreate finishes the activity. Later
     * replaced by initChatId after login or reset.
     */
    lateinit var info: ChatOpenResp
    /**
     * Records whether the pending link request came from the share sheet (true) or the copy-link
     * button (false); onGetShareInfo reads it when the link arrives.
     */
    private var isShare: Boolean = false
    internal val mainHandler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * Coroutine that collects a streamed reply; a new streamed send cancels the previous one, and
     * login, reset and onDestroy cancel it too.
     */
    private var streamJob: Job? = null
    /**
     * Share channel code chosen in the share sheet (10 poster, 12 copy link, 13 X, 14 Line, 15
     * Discord, 16 system sheet); onGetShareInfo dispatches on it once the link comes back.
     */
    private var targetShareType: Int = 0
    /**
     * Snapshot of the chapter target view's visibility taken on entering check mode, restored when
     * check mode is left.
     */
    private var targetViewVisible: Boolean = false
    /**
     * The message, chat and TTS view models are shared with the host activity; only the share view
     * model is scoped to this fragment.
     */
    private val vm: MessageViewModel by activityViewModels()
    private val chatVM: ChatViewModel by activityViewModels()
    private val ttsVM: TtsMsgViewModel by activityViewModels()
    private val shareVM: ShareViewModel by viewModels()
    /**
     * Taken from ViewModelPool rather than the fragment's providers, so its updates may belong to
     * other roles; initAdventureImg drops any update whose npcId differs from this role.
     */
    val createImgVm: AdventureViewModel = ViewModelPool.getViewModel(AdventureViewModel::class.java)
    /**
     * Built on first access with the storyMode value of that moment, so it must not be touched
     * before onCreate has set storyMode.
     */
    internal val adapter by lazy { ConversationMessageAdapter(this@ConversationFragment, storyMode) }
    private lateinit var binding: FragmentChatBinding
    /**
     * Read once at construction; together with storyMode it decides in sendMsg whether a message
     * goes through the streaming path.
     */
    private val stream = streamOpen()
    /**
     * While false, toggleCheckMode checks shareability locally through shareAbleWithTip; when true
     * it asks the server for the npc state unless the chat is open.
     */
    private var reqStatus = false
    /**
     * Lazy because it needs roleId, which only exists after onCreate.
     */
    private val decor by lazy {
        PaddingBottomDecoration(roleId, this@ConversationFragment)
    }

    /**
     * Registered against the view lifecycle in onViewCreated; only a successful login acts, by
     * reloading the conversation through doLoginAction.
     */
    private val accountListener = object : AccountManager.AccountManagerListener {
        override fun onExitLogin() {
        }

        override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
            doLoginAction()
        }

        override fun onLoginFailed() {
        }

    }

    /**
     * Public flag cleared whenever check mode is exited.
     */
    var checkFakeEnd = true

    companion object {
        /**
         * Only the role id travels in the arguments bundle, under "chat_id"; the open response is
         * set directly on the instance through setChatInfo.
         */
        fun instance(chatId: ChatRoleId, data: ChatOpenResp): ConversationFragment {
            val fg = ConversationFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_CHAT_ID, chatId)
            fg.setChatInfo(data)
            fg.arguments = bundle
            return fg
        }

        /**
         * KEY_CHAT_ID, ROLE_ID and BUNDLE_KEY_ARG all hold "chat_id", and onCreate reads that
         * literal, so changing one of them alone breaks the lookup.
         */
        private const val KEY_CHAT_ID = "chat_id"
        private const val KEY_CHAT_INFO = "chat_info"
        const val ROLE_ID = "chat_id"
        const val TAG = "ConversationChat"

        /**
         * MMKV key holding the time the story price dialog was last acknowledged; storyPriceTask
         * compares its day with today.
         */
        const val STORY_PRICE_LAST_KEY = "story_price_last"
        //定义Bundle 的key
        private const val BUNDLE_KEY_ARG = "chat_id"
    }

    // In story mode, fades the activity mask while the first story item scrolls toward the top.
    private fun checkFirstItemTitleDistance() {
        val activity = activity as? ChatActivity ?: return
        if(!storyMode) return
        // Assumes the list uses a LinearLayoutManager; the cast throws otherwise.
        val layoutMgr = (listView.layoutManager as LinearLayoutManager)
        val firstPos = layoutMgr.findFirstVisibleItemPosition();
        // The fade applies only while adapter position 0 is visible and is a story item; any other
        // position leaves the mask fully on at 1.
        if(firstPos == 0 && adapter.isFirstStory()){
            val view = layoutMgr.findViewByPosition(firstPos)
            view?.let {
                val top = it.top
                // If storyMarginTop were 100 px, a top of -50 gives 0.5, a top of 0 gives 0, and a
                // top of -150 gives 1.5, which is clamped to 1.
                val scale = top.toFloat() / storyOffset
                activity.changeMask(scale.coerceAtMost(1f))
            }
        }else{
            activity.changeMask(1f)
        }
    }

    /**
     * Collects the checked messages and either opens the share sheet (isShare true) or asks
     * straight away for a link to copy; the link result comes back through shareVM.shareData to
     * onGetShareInfo, which closes the loading dialog opened here.
     */
    private fun doGetShareInfo(isShare: Boolean) {

        val list: List<DialogueInfo> = adapter.getCheckedMsg()  //此处是多选的数据源

        // Story mode on Android versions before 8.0 (API 26) refuses to share more than five
        // messages and shows a toast instead.
        if (storyMode && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && list.size > 5) {
            showToast(getString(com.allarel.dawn.aigc.base.R.string.share_Poster_picture1_210))
            return
        }

        // Without a context nothing happens, not even the click statistic.
        context?.let {
            val map = mutableMapOf(
                "npc_id" to (info.npcId ?: ""),
                "dialogue_id" to (info.dialogueId ?: ""),
                "story_id" to (info.storyId ?: "")
            )
            StatisticsUtil.clickEvent(
                PageIds.PAGE_ID_CHAT_ACTIVITY,
                if (isShare) "分享" else "复制链接",
                map
            )
            // Stored before any request so that onGetShareInfo, which runs later, knows whether to
            // share or copy.
            this.isShare = isShare
            if (isShare) {
                val param =
                    ReportParam("REPORT", "10", info.npcId ?: "")
                // Entry ids 10, 13, 14, 15, 12 and 16 in display order; they equal the
                // targetShareType values the callbacks below set and the branches onGetShareInfo
                // handles.
                val shareListBean = mutableListOf<ShareBean>().apply {
                    add(
                        ShareBean(
                            10,
                            com.allarel.dawn.aigc.base.utils.getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharePageManager_item1),
                            com.allarel.dawn.aigc.res.R.drawable.icon_share_poster
                        )
                    )
                    add(ShareBean(13, "X", com.allarel.dawn.aigc.res.R.drawable.icon_share_twitter))
                    add(
                        ShareBean(
                            14,
                            "Line",
                            com.allarel.dawn.aigc.res.R.drawable.icon_share_line
                        )
                    )
                    add(
                        ShareBean(
                            15,
                            "Discord",
                            com.allarel.dawn.aigc.res.R.drawable.icon_share_discord
                        )
                    )
                    add(
                        ShareBean(
                            12,
                            com.allarel.dawn.aigc.base.utils.getString(com.allarel.dawn.aigc.base.R.string.GAIShare_SharePageManager_item2),
                            com.allarel.dawn.aigc.res.R.drawable.icon_share_copy_link
                        )
                    )
                    add(
                        ShareBean(
                            16,
                            com.allarel.dawn.aigc.base.utils.getString(com.allarel.dawn.aigc.base.R.string.GAISearch_RankingCell_more),
                            com.allarel.dawn.aigc.res.R.drawable.icon_share_sys
                        )
                    )
                }

                // Callbacks not overridden here fall through to a no-op proxy
                showSafe(getRoleReportDialog(ShareListBean(param, ArrayList(shareListBean)), object : OnReportClick by (Proxy.newProxyInstance(
                    OnReportClick::class.java.classLoader,
                    arrayOf(OnReportClick::class.java),
                    NO_OP_HANDLER
                ) as OnReportClick) {
                    // Each channel callback stores its code, opens a loading dialog and sends the
                    // same link request; only the stored code differs. Target type 2 means a story
                    // and 3 a free chat, which setSharePoint maps back to its page reason.
                    override fun poster() {
                        targetShareType = 10
                        DialogUtil.showLoadingDialog(it)
                        shareVM.generateLinkUrl(
                            GenerateLinkUrlRequest(
                                DialogueShareDto(
                                    info.storyId, list
                                ),
                                tergetType = if (info.isStory) 2 else 3,
                                itemId = info.npcId ?: ""
                            )
                        )
                    }

                    override fun shareTwitter() {
                        targetShareType = 13
                        DialogUtil.showLoadingDialog(it)
                        shareVM.generateLinkUrl(
                            GenerateLinkUrlRequest(
                                DialogueShareDto(
                                    info.storyId, list
                                ),
                                tergetType = if (info.isStory) 2 else 3,
                                itemId = info.npcId ?: ""
                            )
                        )
                    }

                    override fun shareLine() {
                        targetShareType = 14
                        DialogUtil.showLoadingDialog(it)
                        shareVM.generateLinkUrl(
                            GenerateLinkUrlRequest(
                                DialogueShareDto(
                                    info.storyId, list
                                ),
                                tergetType = if (info.isStory) 2 else 3,
                                itemId = info.npcId ?: ""
                            )
                        )
                    }

                    override fun shareDiscord() {
                        targetShareType = 15
                        DialogUtil.showLoadingDialog(it)
                        shareVM.generateLinkUrl(
                            GenerateLinkUrlRequest(
                                DialogueShareDto(
                                    info.storyId, list
                                ),
                                tergetType = if (info.isStory) 2 else 3,
                                itemId = info.npcId ?: ""
                            )
                        )
                    }

                    override fun copyLink() {
                        targetShareType = 12
                        DialogUtil.showLoadingDialog(it)
                        shareVM.generateLinkUrl(
                            GenerateLinkUrlRequest(
                                DialogueShareDto(
                                    info.storyId, list
                                ),
                                tergetType = if (info.isStory) 2 else 3,
                                itemId = info.npcId ?: ""
                            )
                        )
                    }

                    override fun shareSys() {
                        targetShareType = 16
                        DialogUtil.showLoadingDialog(it)
                        shareVM.generateLinkUrl(
                            GenerateLinkUrlRequest(
                                DialogueShareDto(
                                    info.storyId, list
                                ),
                                tergetType = if (info.isStory) 2 else 3,
                                itemId = info.npcId ?: ""
                            )
                        )
                    }
                }), childFragmentManager, "")
            } else {
                // Copy path: targetShareType is left as it was, because isShare is false and
                // onGetShareInfo then copies regardless of the code.
                DialogUtil.showLoadingDialog(it)
                shareVM.generateLinkUrl(
                    GenerateLinkUrlRequest(
                        DialogueShareDto(
                            info.storyId, list
                        ),
                        tergetType = if (info.isStory) 2 else 3,
                        itemId = info.npcId ?: ""
                    )
                )
            }

        }
    }

    /**
     * Hides the fragment and shows the activity's loading view, then cancels the running stream
     * and inspiration so their results cannot land on the old session; the reload result returns
     * as a LoginState to onLoginRet.
     */
    private fun doLoginAction() {
        view?.alpha = 0f
        (activity as? ChatActivity)?.showEnterLoading(true)
        Logger.i("ConversationChat", "onLoginSucceed: ")
        streamJob?.cancel()
        chatVM.cancelInspireJob()
        vm.doLoginAction(info.dialogueId ?: "", roleId, info)
    }

    /**
     * Copies the dialogue id onto the role id so later requests built from roleId carry the
     * current dialogue.
     */
    private fun initChatId(chatId: ChatRoleId, info: ChatOpenResp) {
        this.roleId = chatId
        this.roleId.dialogueId = info.dialogueId
        this.info = info
 }

    /**
     * Enters multi-select check mode: hides the chapter target and deep-think views, closes the
     * input panel, shows the share group and stops TTS; toggleCheckMode(null, false) undoes each
     * step.
     */
    private fun enterCheckMode(message: UiMessage?) {
        targetViewVisible = binding.targetView.visibility == View.VISIBLE
        binding.targetView.visibility = View.GONE
        setDeepAreaVisibility(false);
        binding.inputPanel.closeConversationInputPanel()
        (activity as? ChatActivity)?.setCheckMode(true)
        binding.paneShareGroup.isVisible = true
        binding.inputPanel.setCheckMode(true)
        adapter.enterCheckMode(message)
        ttsVM.stopTts()
    }

 /**
  * Story mode only. Watches image and video generation updates for this role, reports failures,
  * refreshes the affected row, then either follows the list tail or shows a jump button pointing
  * at an off-screen new image.
  */
 private fun initAdventureImg() {
        if (!storyMode){
            return
        }
        createImgVm.adventureUpdate.observe(this.viewLifecycleOwner) {
            if (it.messageEntity.npcId!=roleId.npcId){
                return@observe
            }
            val result = it.imgState
            if (result is ImgState.Fail) {
                when (result.error.errorCode) {
                    // 607 is treated as an exhausted allowance: coin users get the
                    // insufficient-balance dialog, others the premium image prompt; any other
                    // error code is shown as a toast.
                    607 -> {
                        if(coinAble()){
                            MemberModelManager.showMemberInsufficientDialog(parentFragmentManager,
                                onPositiveClick = {
                                    MemberModelManager.startHalfBuyAuto(
                                        "return.image",
                                        "default", "对话页"
                                    )
                                })
                        }else{
                            imgPremium(info,parentFragmentManager, true)
                        }
                    }
                    else -> showToast(result.error.toString())
                }
            } else if (it.taskType==1) {
                val cartoonImgs =
                    it.messageEntity.imgOutPut?.imgs?.getOrNull(0)
                if (cartoonImgs?.videoStatus == 1) {
                    if (isResumed) {
                    }
                } else if (cartoonImgs?.videoStatus == 2) {
                    // A video failure toast is shown only while the fragment is resumed, so it
                    // does not appear over another screen.
                    if (isResumed) {
                        showToast(BaseR.string.in2x_videogen_loadingfailed_toast)
                    }
                }
            }
            // Checked apart from the branches above, so a task of type 2 is queued for cartoon
            // generation whatever the image state was.
            if (it.taskType == 2) {
                createImgVm.addCartoonImgTask(it.messageEntity)
            }
            // The code treats a negative index as a row not found in the adapter.
            val index =
                adapter.updateMessageImgByMessageEntityReturnIndex(it.messageEntity)
            Logger.d(
                "ConversationChat",
                "img create index=$index,second=${it.isImageCreate}，img=${it.messageEntity?.imgOutPut}"
            )
            // When the updated row is the last one and the user has not scrolled away, the list
            // follows the tail and no jump button is needed.
            if (index == adapter.itemCount - 1) {
                if (!binding.msgRecyclerView.isUserScrollInterrupt()) {
                    binding.msgRecyclerView.scrollTail()
                    return@observe
                }
            }
            // Default assumption is that the image lies above the viewport (arrow up); it becomes
            // false when the image is found below.
            if (it.isImageCreate && index >= 0) {
                var showPicLocation = true
                //===========判定是否出现在可视区域起===============
                val lm = binding.msgRecyclerView.layoutManager as LinearLayoutManager
                val firstVisible = lm.findFirstVisibleItemPosition()
                val lastVisible = lm.findLastVisibleItemPosition()
                var showAfter = true
                // Off-screen rows decide by position: past the last visible row means below;
                // before the first visible row keeps the default of above.
                if (index in firstVisible..lastVisible) {
                    //可见的view
                    val indexView = lm.findViewByPosition(index)
                    if (indexView != null) {
                        val imgView =
                            indexView.findViewById<View>(ChatR.id.contentAdventureImagesRoot)
                        if (imgView != null && imgView !is ViewStub && imgView.visibility == View.VISIBLE) {
                            val loc = IntArray(2)
                            imgView.getLocationInWindow(loc)
                            val pos2 = IntArray(2)
                            binding.msgRecyclerView.getLocationInWindow(pos2)
                            Logger.d(
                                "ConversationChat",
                                "img create pos= ${loc[0]},${loc[1]},pos2=${pos2[0]},${pos2[1]},height = ${imgView.height},recyleHeight = ${binding.msgRecyclerView.height}"
                            )
                            // Window coordinates: if the list starts at y=200 with height 1000, an
                            // image at y=150 of height 40 ends at 190, which is at or above 200,
                            // so it counts as above; an image starting at 1200 or lower counts as
                            // below; anything else overlaps the list and needs no button.
                            if (loc[1] + imgView.height <= pos2[1]) {
                                //不在可视区域，位于上方
                            } else if (loc[1] >= pos2[1] + binding.msgRecyclerView.height) {
                                // below the visible area of the list
                                showAfter = false
                            } else {
                                // image is inside the visible area of the list
                                showPicLocation = false
                            }
                        } else {
                            // A row whose image container is missing, still a stub or hidden
                            // cannot be located, so the update ends without a button.
                            Logger.e(
                                "ConversationChat",
                                "img create pic location error imgView=$imgView"
                            )
                            return@observe
                        }
                    }
                } else {
                    if (index > lastVisible) {
                        showAfter = false
                    }
                }
                Logger.d("ConversationChat", "img create showPicLocation=${showPicLocation}")
                if (showPicLocation) {
                    //===========判定是否出现在可视区域止===============
                    showHidePicLocationView(index, true, showAfter, it.taskType)
                }
            }
        }
    }

    /**
     * Builds the list and input panel in a fixed order: listView is assigned first because the
     * later steps use it, and the first page of messages is requested here while results are
     * collected in onViewCreated.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        Logger.i("ConversationChat", "initView: stream=$stream")

        listView = binding.msgRecyclerView

        binding.floatingView.isVisible = storyMode

        // The list sits below the title bar with an extra 1 dp of margin.
        val bar = getDimen(R.dimen.chat_title_bar_top)
        val top = bar + getDp(1)
        val params = listView.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = top
        listView.setup(binding.floatingView, roleId, binding.inputPanel.extContainer(), this)
        listView.addItemDecoration(decor)

        binding.rootLinearLayout.addOnKeyboardHiddenListener(this)

        vm.getFirstPageMsg(roleId, info)

        // closePane returns false, so these touch listeners close the panel without consuming the
        // touch and scrolling still works.
        binding.rootLinearLayout.setOnTouchListener { _, _ -> closePane() }
        binding.msgRecyclerView.setOnTouchListener { _, _ -> closePane() }
        binding.inputPanel.setOnSendClick { sendMsg(it, null, null) }

        with(binding.rootLinearLayout) {
            addOnKeyboardShownListener(this@ConversationFragment)
        }

        val list = binding.msgRecyclerView
        // When the input pane opens or closes, the story mask and the bottom mask size are updated
        // together.
        list.setOnPaneVisible {
            checkFirstItemTitleDistance()
            setPaneMaskSize(it)
        }

        // Free chat uses the list's own fading edge; story mode fades through the activity mask
        // instead.
        list.isVerticalFadingEdgeEnabled = !storyMode

        list.itemAnimator = null
        list.adapter = adapter

        val itemAnimator = list.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Load older messages when scrolling stops near the top of the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !vm.oldLoading) {
                    val view = recyclerView.layoutManager as LinearLayoutManager
                    // Older messages are fetched when scrolling stops with one of the first five
                    // rows visible; vm.oldLoading stops overlapping requests.
                    if (view.findFirstVisibleItemPosition() < 5) {
                        vm.getOldMessage(roleId, info)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Any scroll dismisses open message popups and recomputes the story mask.
                adapter.dismissPop()
                checkFirstItemTitleDistance()
            }
        })

        binding.inputPanel.setOnConversationInputPanelStateChangeListener(this)
        binding.inputPanel.setupConversation(
            Conversation(roleId),
            info.getRoleName(),
            this@ConversationFragment,
            binding.rootLinearLayout,
            roleId
        )

        // Both collectors run on the view lifecycle scope, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            ChatCatfish.memberStatusFlow.collect(DeepStateCollector(this@ConversationFragment))
        }

        viewLifecycleOwner.lifecycleScope.launch {
            chatVM.translateState.collect(TranslateStateCollector(this@ConversationFragment))
        }

        setDeepAreaSelect(thinkViewSelected())
        // A rabbit role gets the deep-think label and its clicks are ignored, since onDeepClick
        // returns at once for it.
        val rabbit = roleId.isRabbit
        binding.deepView.setText(
            if (rabbit) R.string.chat_deep_think
            else com.allarel.dawn.aigc.base.R.string.Right_Psychic_Perspective_149
        )
        binding.deepArea.debounceClick { onDeepClick(rabbit, this@ConversationFragment, it) }
        // The deep-think area is shown only in story mode; setDeepAreaVisibility also refreshes
        // the count badge.
        setDeepAreaVisibility(roleId.getStoryMode())
        // The chapter target button shows only for chapter stories that are not fully complete.
        binding.targetView.isVisible =
            (!info.isChapterAllComplete() && info.isChapter())
        binding.targetView.debounceClick { onChapterClick(this@ConversationFragment, it) }

        // 设置数字的字体
        binding.deepNumView?.apply {
            try {
                typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Toggles deep thinking for the next sends: non-members only produce a click statistic,
     * members flip the selection and cache it; thinkSelected later turns that selection into the 1
     * or 0 sent with each message.
     */
    private fun onDeepClick(isGuest: Boolean, self: ConversationFragment, v: View) {
        if (isGuest) return
        if (!thinkPremium(self.parentFragmentManager, self.info)) {
            // 没权限，仅上报点击事件
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "模型思考-非会员")
            return
        }
        val state = !self.binding.deepView.isSelected
        self.setDeepAreaSelect(state)
        StatisticsUtil.clickEvent(
            PageIds.PAGE_ID_CHAT_ACTIVITY,
            "模型思考-" + if (state) "开" else "关"
        )
        cacheThink(state)
    }

    private fun onChapterClick(self: ConversationFragment, v: View) {
        // locChapter returning null for the current chapter index leaves the click without effect.
        val chapter = self.info.locChapter(self.vm.curChapterIndex) ?: return
        ChapterBeginDialog.show(self.parentFragmentManager, chapter, false)
    }

    /**
     * The loading dialog opened here is closed in onMsgBackRet when the backtrack result arrives.
     */
    private fun onBackConfirm(ctx: Context, self: ConversationFragment, msg: UiMessage?, dialog: MDialog) {
        dialog.safeDismiss(true)
        DialogUtil.showLoadingDialog(ctx, false)
        msg?.let { self.vm.backMessage(it, self.info) }
    }

    private fun onBackCancel(dialog: MDialog) {
        dialog.safeDismiss(true)
    }

    private fun onCreateImgRequest(self: ConversationFragment, profile: String?, style: String?) {
        self.createImgVm.requestCreateImage(
            self,
            self.info.npcId ?: "",
            self.info.dialogueId ?: "",
            profile ?: "",
            self.info.storyId ?: "",
            style ?: "",
            self.info.npc?.stylesUrl
        )
    }

    /**
     * On a successful edit the message is replaced and the list follows the tail; an edit that
     * needs continuing sends the continue word as a modify-continue message, otherwise the
     * inspiration button is re-enabled and, for non-rabbit stories without the premium limit,
     * fresh inspiration is requested.
     */
    internal fun onEditRet(it: EditState) {
        if (it is EditState.Succeed && it.msg != null) {
            adapter.onEdit(it.msg)
            listView.scrollTail(true)
            if (it.needContinue) {
                sendMsg(WORD_CONTINUE, msgType = MSG_SEND_MODIFY_CONTINUE)
            } else {
                binding.inputPanel.inspireView.isEnabled = true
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

    /**
     * A recognised voice message is sent with useAsr true so sendMsg does not log it again as a
     * text send; reqAsr has already logged it as voice.
     */
    internal fun onGetAsr(it: AsrState) {
        when (it) {
            is AsrState.Succeed -> {
                adapter.onAsrOK(it)
                sendMsg(it.txt, msgType = null, useAsr = true)
            }

            is AsrState.Error -> {
                it.error.toString().showToast()
                adapter.onAsrError(it)
            }
        }
    }

    /**
     * Closes the loading dialog before handling the result; a null clothes list is shown as an
     * empty one.
     */
    private fun onGetClothes(it: GetClothesState) {
        DialogUtil.closeLoading()
        when (it) {
            is GetClothesState.Succeed -> {
                showChatReplacementDialog(it.clothesList ?: arrayListOf(), it.msg)
            }

            is GetClothesState.Error -> {
                if (it.err.isNetworkError()) {
                    BaseR.string.gaiyunxin_network_error.showToast()
                } else {
                    BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message.showToast()
                }
            }
        }
    }

    /**
     * Handles the link result: failures are toasted; on success the share text is built from the
     * npc name, and it is null when the name is null.
     */
    private fun onGetShareInfo(uiState: ShareUIState) {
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
                    // With no dialogue entries in the request nothing is shared, but check mode is
                    // still left below.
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
                        // Dispatches on the channel stored by the share sheet: 12 copies, 10 opens
                        // the poster dialog with the full bean, and 13 to 16 hand the text to the
                        // matching share channel.
                        when (targetShareType) {
                            12 -> {
                                setSharePoint("复制链接", response.requestBody.tergetType)
                                AppUtil.copyTextToClipboard(content)
                                getString(BaseR.string.Copy_Success_147).showToast()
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
                    getString(BaseR.string.Copy_Success_147).showToast()
                }
                // Every handled success, shared or copied, ends multi-select mode.
                toggleCheckMode(null, false)
            }
        }
    }

    /**
     * Reacts to inspiration results; a 607 error sets the premium limit flag, which makes the
     * automatic requests in onEditRet and onSendReceive stop, then shows either the
     * insufficient-balance dialog (coin users) or the membership prompt.
     */
    internal fun onInspireRet(state: InspireState) {
        if (state is InspireState.Error) {
            // 607: usage limit reached
            when (state.err.errorCode) {
                607 -> {
                    ChatCatfish.inspirePremiumLimit = true
                    if (coinAble()) {
                        MemberModelManager.showMemberInsufficientDialog(
                            parentFragmentManager,
                            onPositiveClick = {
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
                                negative = com.allarel.dawn.aigc.base.utils.getString(com.allarel.dawn.aigc.base.R.string.GAIComment_CommentRootView_cancel),
                                isCanceledOnTouchOutside = false,
                                onPositiveClick = { dialog ->
                                    dialog.safeDismiss(true)
                                    MemberModelManager.startHalfBuyAuto(
                                        "assist.dialogue",
                                        "3",
                                        "灵感助手"
                                    )
                                },
                                onNegativeClick = { dialog ->
                                    dialog.safeDismiss(true)
                                }
                            ), childFragmentManager, "inspire_limit_dialog"
                        )
                    }
                }
            }
        }
        // The adapter receives every state, error or not; the button is re-enabled on errors
        // unless the state carries the switch flag.
        adapter.inspire(state)
        if (state is InspireState.Error && !state.switch) {
            binding.inputPanel.inspireView.isEnabled = true
        }
        Logger.d("ConversationChat", "onInspireRet: $state")
        // Posted so that scrolling and decoration refresh happen after the adapter change has been
        // laid out.
        listView.post {
            listView.postScrollStreamTail()
            listView.invalidateItemDecorations()
        }
    }

    /**
     * Refreshes the intimacy list when both the ad id and npc id are present; any exception is
     * only printed.
     */
    private fun onIntiBuy(adId: String?) {
        try {
            Logger.d("ConversationChat", "onIntiBuy id=$adId")
            if (!adId.isNullOrEmpty() && !info.npcId.isNullOrEmpty()) {
                chatVM.getIntimacyList(info.npcId.orEmpty(), click = false)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Login result: an error lets the activity offer a retry of doLoginAction; success rebuilds
     * the role id with a fresh dialogue, clears the list, adds the returned messages and tells the
     * activity.
     */
    internal fun onLoginRet(state: LoginState) {
        val activity = (this.activity as? ChatActivity)
            ?: return
        when (state) {
            is LoginState.Error -> {
                activity.onError(state.error.isNetworkError()) {
                    doLoginAction()
                }
            }

            is LoginState.Success -> {
                // A new id from the story and npc ids alone, so the previous dialogue id is
                // dropped before initChatId sets the new one.
                val newId = ChatRoleId(roleId.storyId, roleId.npcId)
                initChatId(newId, state.dialogInfo)
                adapter.reset(mutableListOf())
                onMsgReceive(state.data)
                activity.onLoginSuccess(state.dialogInfo)
            }
        }
    }

    /**
     * On a successful backtrack the messages are removed, and a user-sent non-story text is put
     * back into the input box with the cursor at its end.
     */
    internal fun onMsgBackRet(stat: MsgBackState) {
        DialogUtil.closeLoading()
        if (stat is MsgBackState.Succeed) {
            adapter.onBackDelete(stat.msg)
            if (stat.msg.isSend() && !stat.msg.isStoryMsg()) {
                val edit = binding.inputPanel.editText
                edit.setText(stat.msg.getMsgStr())
                try {
                    // setSelection can throw if the length does not fit the field's text; the
                    // error is only printed.
                    edit.setSelection(stat.msg.getMsgStr().length)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // Chapter stories show the target view unless the last chapter is reached without completing the stage
            val targetCover = if (info.isChapter() && (vm.curChapterIndex < (info.targetTotalStages
                    ?: 0) || stat.ret?.stageCompletionStatus == 1)
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.targetView.visibility = targetCover
            stat.ret?.currentStage?.toInt()?.let {
                (activity as? ChatActivity)?.changeChatCover(it)
            }
            listView.invalidateItemDecorations()
            listView.post {
                listView.postScrollStreamTail(true)
            }
            showToast(com.allarel.dawn.aigc.base.R.string.Backtrack_succsess_toast_220)
            return
        }
        if (stat is MsgBackState.Error) {
            showToast(stat.error.toString())
            when (stat.error.errorCode) {
                // 607 on a backtrack means the backtrack allowance is used up, so the purchase
                // prompt follows the error toast.
                607 -> {
                    showBackLimit()
                }
            }
        }
    }

    /**
     * Appends new messages; when the list was empty and the last message is story content, the
     * list starts at its head so the story reads from the top, otherwise it follows the tail.
     */
    internal fun onMsgReceive(list: List<UiMessage>) {
        val sizeBefore = adapter.itemCount
        val msgType = list.lastOrNull()?.message?.content
        adapter.addMessagesAtTail(list.toMutableList())
        if (sizeBefore == 0 && msgType is StoryMessageContent) {
            listView.scrollHead()
        } else {
            listView.invalidateItemDecorations()
            listView.postScrollTail()
        }
        checkFirstItemTitleDistance()
    }

    private fun onNpcPublicRet(data: CreateNpcResponse) {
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

    /**
     * Older pages are prepended without scrolling.
     */
    internal fun onOldMsgReceive(list: List<UiMessage>) {
        adapter.addMessagesAtHead(list.toMutableList())
    }

    /**
     * A rewrite result: 607 opens the chat limit dialog and stops, other errors toast, and success
     * marks the digest and resends the text.
     */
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

        // Any state that is not Succeed is handled as an Error here.
        if (state !is ReWriteState.Succeed) {
            showToast((state as ReWriteState.Error).error.toString())
            return
        }
        adapter.onReWrite(state.digest)
        val msg = state.msg
        if (msg != null) {
            val digestStr = digestIncrement(msg.message.digest)
            // The message must hold text content; any other content type makes this cast throw.
            val msgStr = (msg.message.content as TextMessageContent).content
            // Status codes: a continue-type rewrite sends 11 without a command and 13 with one;
            // any other sends 9 without and 10 with.
            val status = if (isContinueType(state.msgType)) {
                if (state.cmd.isEmpty()) 11 else 13
            } else {
                if (state.cmd.isEmpty()) 9 else 10
            }
            // Posted so the resend happens after the adapter update has been applied.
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

    /** After a rewrite, the user's text is sent again under the next digest with the rewrite's command. */
    private fun onReWriteRetLambda(self: ConversationFragment, text: String?, status: Int, digest: String?, state: ReWriteState.Succeed) {
        self.sendMsg(text, msgType = status, tag = digest, extra = state.cmd)
    }

    /**
     * The selection flag lives on three views; deepView's flag is what thinkSelected and
     * onDeepClick read.
     */
    fun setDeepAreaSelect(select: Boolean) {
        binding.deepView.isSelected = select
        binding.deepArea.isSelected = select
        binding.deepNumView.isSelected = select
    }

    /**
     * The count badge depends on the area being visible, so it is recomputed every time visibility
     * changes.
     */
    private fun setDeepAreaVisibility(vis: Boolean) {
        binding.deepArea.visibility = if (vis) View.VISIBLE else View.GONE
        setDeepNum()
    }

    /**
     * After a chat reset the inspiration button stays disabled; success re-initialises with the
     * new session data, replaces the list with the returned front messages and scrolls to the
     * tail.
     */
    fun onResetRet(state: ChatCloseState) {
        binding.targetView.visibility = if (info.isChapter()) View.VISIBLE else View.GONE
        (activity as? ChatActivity)?.onResetRet(state)
        binding.inputPanel.inspireView.isEnabled = false
        when (state) {
            ChatCloseState.Error -> showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail)
            is ChatCloseState.Success -> {
                val id = ChatRoleId(roleId.storyId, roleId.npcId)
                initChatId(id, state.data)
                adapter.reset(state.frontMsg.toMutableList())
                listView.scrollTail()
            }
        }
    }

    /**
     * Send results. Errors clear the streaming flag, 900 closes the chat as deleted, 606 and 607
     * open the limit dialog (606 as "too much"), think replies show a failure text, and other
     * sends get a toast by code and are marked failed.
     */
    fun onSendReceive(state: SendState) {
        when (state) {
            is SendState.Error -> {
                vm.streaming = false
                val code = state.error.errorCode
                Logger.i(
                    "ConversationChat",
                    "onSendReceive: code=$code, ${state.error}"
                )
                if (code == 900) {
                    showToast(BaseR.string.GAI_Toast_Chat_Delete)
                    activity?.finish()
                    return
                }
                val tooMuch = code == 606
                val needBuy = code == 607 || tooMuch
                if (needBuy) {
                    ChatLimitDialog.show(childFragmentManager, info, tooMuch)
                }
                // A failed think reply is marked with a text that depends on whether the allowance
                // ran out.
                if (state.msgType == MSG_SEND_THINK_REPLY) {
                    val txt = getString(
                        if (needBuy) com.allarel.dawn.aigc.scene.chat.R.string.chat_think_limit
                        else com.allarel.dawn.aigc.scene.chat.R.string.chat_think_reply_fail
                    )
                    adapter.onThinkReplyFail(state.digest, txt)
                } else {
                    if (!needBuy) {
                        when (code) {
                            401 -> showToast(getString(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message))
                            902 -> RolePayDialog.show(
                                parentFragmentManager,
                                info.npcId ?: "", "会话页"
                            )
                            else -> showToast(state.error.toString())
                        }
                    }
                    adapter.onSendFail(state.digest, state.isContinue)
                }
                // Decorations are refreshed for continue sends and for semi-prologue sends only.
                if (!state.isContinue) {
                    if (state.msgType == MSG_SEMI_PROLOGUE) listView.invalidateItemDecorations()
                } else listView.invalidateItemDecorations()
                binding.inputPanel.inspireView.isEnabled = true
            }
            is SendState.Succeed -> {
                // Success path: breakout config is requested when the reply carries a breakout
                // type, and a full chapter hides the target button.
                val breakoutType = state.extra.breakoutType
                if (!breakoutType.isNullOrEmpty()) {
                    chatVM.reqBreakoutConfig(info.dialogueId ?: "", state.extra.breakoutType)
                }
                val chapterFull = state.isChapterFull()
                if (chapterFull) binding.targetView.visibility = View.GONE
                if (state.msgType == MSG_SEMI_PROLOGUE) {
                    (activity as? ChatActivity)?.changeChatCover(state.extra.chapter)
                }
                // A send that used deep thinking uses up one count; when none remain and the user
                // has no coins, deep thinking is switched off.
                if (state.extra.useDeep) {
                    ChatCatfish.decreaseDeep()
                    setDeepNum()
                    if (!ChatCatfish.hasDeepNum() && !coinAble()) setDeepAreaSelect(false)
                }
                // Coin users who sent without deep thinking have it switched off as well.
                if (coinAble() && !state.extra.useDeep) setDeepAreaSelect(false)
                adapter.onSendSucceed(state.message, state.msgType)
                // A streamed reply is followed while it grows; a plain reply scrolls once to the
                // last row.
                if (state.stream) listView.postScrollStreamTail()
                else listView.scrollLast()
                if (inspireOpen() && storyMode && !ChatCatfish.inspirePremiumLimit) {
                    if (!info.isRabbit() && !state.isChapterReach()) {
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
                    // On reaching a chapter end, TTS stops and the chapter start must be retried
                    // unless the chapter is closed and full; with chapterFull true and the chapter
                    // not open the flag becomes false.
                    if (state.isChapterReach()) {
                        vm.needRetryChapterStart = info.isChapterOpen() ||
                                (!info.isChapterOpen() && !chapterFull)
                        stopTts()
                        if (chapterFull) {
                            ChapterFinishDialog.show(parentFragmentManager, info)
                        } else {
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
                binding.inputPanel.inspireView.isEnabled = true
                vm.streaming = false
            }
        }
    }

    /**
     * The badge shows only when the deep area is visible and the count is above 0; a count of 0
     * hides it, though its text is still updated.
     */
    internal fun setDeepNum() {
        val deepAreaShow = binding.deepArea.isVisible
        val num = ChatCatfish.curDeepNum()
        val show = deepAreaShow && num > 0
        binding.deepNumView.isVisible = show
        binding.deepNumView.text = num.toString()
    }

    /**
     * Mask types: 11 with the panel hidden, 12 with the panel open and the keyboard closed, 13
     * with both open.
     */
    private fun setPaneMaskSize(show: Boolean) {
        val boardOpen = binding.rootLinearLayout.isKeyboardOpen()
        Logger.d("ConversationChat", "setPaneMaskSize: $show, boardOpen=$boardOpen")
        val type = if (show) {
            if (boardOpen) 13
            else 12
        } else
            11

        // Only the panel-without-keyboard mask needs the height of the extension container
        binding.shortMask.setType(type, if (type == 12) binding.inputPanel.extContainer().height else 0)
        binding.inputPanel.setBottomSpace(show)
    }

    /**
     * Sends the share statistic; chat type 2 is reported as a story dialogue and anything else as
     * free dialogue.
     */
    private fun setSharePoint(shareType: String, chatType: Int) {
        val map = mutableMapOf<String, String>()
        map["dialogue_id"] = info.dialogueId.orEmpty()
        map["npc_id"] = info.npcId.orEmpty()
        map["page_reason"] = if (chatType == 2) "故事对话" else "自由对话"
        StatisticsUtil.clickEvent(shareType, page = "", extParam = map)
    }

    /**
     * Users without coins get a membership prompt and coin users the insufficient-balance dialog;
     * both start the same purchase flow for message recall.
     */
    private fun showBackLimit() {
        if (!coinAble()) {
            showSafe(
                dialogImgTop(
                    imgResId = BaseR.drawable.gai_base_dialog_img_sign,
                    title = AppUtil.context.getString(R.string.chat_backtrack_limit),
                    desc = AppUtil.context.getString(R.string.chat_backtrack_open),
                    positive = AppUtil.context.getString(R.string.chat_backtrack_buy),
                    negative = AppUtil.context.getString(R.string.chat_backtrack_cancel),
                    onPositiveClick = {
                        dialog -> safeDismiss(dialog, true)
                        MemberModelManager.startHalfBuyAuto("dialogue.msg.recall", "default", "对话页")
                    }, onNegativeClick = {
                        dialog -> safeDismiss(dialog, true)
                    }
                ), childFragmentManager, "msg_back"
            )
        } else {
            MemberModelManager.showMemberInsufficientDialog(
                parentFragmentManager,
                onPositiveClick = { dialog ->
                    MemberModelManager.startHalfBuyAuto("dialogue.msg.recall", "default", "对话页")
                },
            )
        }
    }

    /**
     * Both image and text outfit choices go to onCreateImgClick with the chosen clothes.
     */
    private fun showChatReplacementDialog(clothes: ArrayList<Clothes>, message: UiMessage) {
        ChatReplacementDialog.show(
            fragmentManager = childFragmentManager,
            clothesList = clothes,
            npcId = info.npcId,
            storyId = info.storyId,
            onReplacementClickListener = object : ChatReplacementDialog.OnReplacementClickListener {
                override fun onImgReplacement(clothe: RoleClothes) {
                    onCreateImgClick(message, clothe)
                }

                override fun onTextReplacement(clothe: RoleClothes) {
                    onCreateImgClick(message, clothe)
                }
            }
        )
    }

    /** After the jump, a list that can scroll no further down has nothing below to show: the button hides. */
    private fun showHidePicLocationViewDelayed(self: ConversationFragment, tag: Int, taskType: Int) {
        if (!self.listView.canScrollVertically(1)) self.showHidePicLocationView(tag, false, false, taskType)
    }

    /**
     * Shows or hides the jump button for a new image. The view's tag holds the target row index,
     * and -1 means the jump already happened so the next tap goes to the tail.
     */
    private fun showHidePicLocationView(index: Int, show: Boolean = true, isUp: Boolean = false, taskType: Int) {
        if(!isAdded) return
        if (binding.picLocationView.tag == null) {
            binding.picLocationView.tag = index
        } else {
            val tag = binding.picLocationView.tag as Int
            if (tag < 0 || tag > index)
                binding.picLocationView.tag = index
        }
        binding.picLocationView.tag = index
        // The arrow points up by default and is turned 180 degrees when the image lies below.
        binding.picLocationArrow.rotation = 0f
        if (show && binding.picLocationView.isVisible.not()) {
            binding.picLocationView.isVisible = true
            if (!isUp) {
                binding.picLocationArrow.rotation = 180f
            }
            // Task type 0 labels the button for an image and any other type for a video.
            if(taskType == 0) {
                binding.picLocationTxt.text = AppUtil.context.getString(BaseR.string.Story_Background_Back_image_elevator_button1)
            }else{
                binding.picLocationTxt.text = AppUtil.context.getString(BaseR.string.in2x_videogen_success_toast)
            }
            binding.picLocationView.doubleClick {
                val tag = it.tag as Int
                Log.d("ConversationChat", "tag=$tag,index=$index,itemCount=${adapter.itemCount}")
                val paddingBottom = SizeUtils.dp2px(250f)
                // A second tap (tag -1) or a target on the last row scrolls to the tail and hides
                // the button.
                if (tag == -1) {//向下滑动
                    listView.resetScrollInterrupt()
                    listView.scrollTail()
                    showHidePicLocationView(tag, false, false, taskType)
                } else {
                    it.tag = -1
                    binding.picLocationArrow.rotation = 180f
                    if (tag == adapter.itemCount - 1) {//滑动到底部，回退
                        listView.resetScrollInterrupt()
                        listView.scrollTail()
                        showHidePicLocationView(tag, false, false, taskType)
                    } else {
                        // Other targets scroll to the row after the image with 250 dp of offset,
                        // then after 200 ms the button hides if the list cannot scroll further
                        // down.
                        listView.resetScrollInterrupt(true)
                        listView.scrollPositionWithOffset(tag + 1, paddingBottom)
                        listView.postDelayed({
                            showHidePicLocationViewDelayed(this, tag, taskType)
                        }, 200L)
                    }
                }
            }
            val animatorSet = AnimatorSet()

            // Shown by sliding in 200 px from the right while fading in, over 200 ms; hiding plays
            // the reverse.
            val alphaAnimator = ObjectAnimator.ofFloat(binding.picLocationView, "alpha", 0f, 1f)
            val translationXAnimator = ObjectAnimator.ofFloat(binding.picLocationView, "translationX", 200f, 0f)

            animatorSet.duration = 200L
            animatorSet.playTogether(translationXAnimator, alphaAnimator)
            animatorSet.start()
        } else if (!show && binding.picLocationView.isVisible) {
            binding.picLocationView.isVisible = false

            val animatorSet = AnimatorSet()

            val alphaAnimator = ObjectAnimator.ofFloat(binding.picLocationView, "alpha", 1f, 0f)
            val translationXAnimator = ObjectAnimator.ofFloat(binding.picLocationView, "translationX", 0f, 200f)
            animatorSet.duration = 200L
            animatorSet.playTogether(translationXAnimator, alphaAnimator)
            animatorSet.start()
        }
    }

    // Shows the story price dialog at most once per day
    private val storyPriceTask = Runnable {
        // Nothing shows once storyPriceShowed reports the dialog as seen; otherwise it compares
        // today's start with the start of the day last stored.
        val shown = storyPriceShowed()
        Logger.d(TAG, "storyPriceTask: $shown")
        if (!shown) {
            val current = System.currentTimeMillis()
            val currentDaily = getDayStartTime(current)
            val lastTime = MMkvUtils.mmKv.getLong(STORY_PRICE_LAST_KEY, 0L)
            // With no stored time the last day becomes -1, which never equals a real day start, so
            // the first run always shows.
            val lastDaily = if (lastTime > 0L) getDayStartTime(lastTime) else -1L
            val show = currentDaily != lastDaily
            Logger.d(TAG, "storyPriceTask: $show")
            if (show) {
                try {
                    // Posted with a delay from animShow, so the fragment may no longer be attached
                    // when this runs.
                    if (!isDetached && isAdded) {
                        val ctx = AppUtil.context
                        val title = ctx.getString(R.string.chat_story_price_title)
                        val msg =
                            ctx.getString(
                                R.string.chat_story_price,
                                PublishConfigManager.getStoryChatXCoin().toString(),
                            )
                        val dlg =
                            showStoryPriceDialog(
                                title,
                                msg,
                                getString(R.string.chat_price_known),
                                {
                                    // The time is stored only when the user taps the acknowledge
                                    // button, so closing the dialog another way lets it show again
                                    // on a later run that day.
                                    MMkvUtils.put(STORY_PRICE_LAST_KEY, current)
                                    it.safeDismiss()
                                },
                            )
                        dlg.showSafe(parentFragmentManager, "story_price")
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Checks in order reject, checking, private, open; only an open npc enters check mode, and a
     * state matching none does nothing.
     */
    private fun showNpcPrivateDialog(
        data: QueryNpcDetailBean?,
        state: QueryNpcState.Success,
    ) {
        if (data.isReject()) {
            showToast(R.string.chat_npc_share_reject)
        } else if (data.isChecking()) {
            showToast(com.allarel.dawn.aigc.base.R.string.Creat_Role_Permissions_check_toast2_146)
        } else if (data.isPrivate()) {
            showToast(com.allarel.dawn.aigc.base.R.string.Share_chat_toast_none_148)
        } else if (data.isOpen()) {
            enterCheckMode(state.clickedMsg)
        }
    }

    /**
     * The value sent with every message: 1 when deep thinking is selected, else 0.
     */
    private fun thinkSelected(): Int = if (binding.deepView.isSelected) 1 else 0

    /**
     * Rabbit roles are always selected; otherwise selection needs think premium, a story chat, the
     * think switch on, and either a remaining deep count or coins.
     */
    internal fun thinkViewSelected(): Boolean {
        val premium = thinkPremium()
        return (premium && info.isStory && thinkOpen() && (ChatCatfish.hasDeepNum() || coinAble())) || info.isRabbit()
    }

    /**
     * One-time hint popup anchored to the input panel; the first touch-down closes it and returns
     * false so the touch is not consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showTtsGuiPop() {
        if (!isAdded || isDetached) return
        try {
            val bindingView = ChatTagNewRoundBinding.inflate(layoutInflater)
            bindingView.textView.setText(R.string.chat_card_has_new)
            val pop =
                EasyPopup.create()
                    .setWidth(ScreenUtil.getScreenWidth())
                    .setContentView(bindingView.root)
                    .setFocusAndOutsideEnable(true)
                    .apply()
            // vertical gravity 1, horizontal gravity 2
            pop.showAtAnchorView(
                binding.inputPanel,
                1,
                2,
                0,
                0,
            )
            bindingView.root.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    pop.dismiss()
                }
                false
            }
        } catch (e: Exception) {
            Logger.w(TAG, "showTtsGuiPop: ${e.message}")
        }
    }

    /**
     * The activity fades the fragment in through this; only at full opacity do story chats
     * schedule the price check and show the TTS hint, which is marked as shown first so it appears
     * once.
     */
    fun animShow(alpha: Float) {
        view?.alpha = alpha
        if (alpha == 1f) {
            if (info.isStory) {
                view?.postDelayed(storyPriceTask, 100L)
            }
            if (info.isStory && ttsGuiTagShow()) {
                setTtsGuiTagShowed()
                showTtsGuiPop()
            }
        }
    }

    fun chatInfo(): ChatOpenResp = info

    override fun initViewModel() {
    }

    // 隐藏PaneHolder
    fun hidePaneHolder() {
        binding.inputPanel.visibility = View.VISIBLE
        binding.panelBg.visibility = View.GONE
        binding.shortMask.visibility = View.VISIBLE
    }

    /**
     * With keepHolder the input panel turns INVISIBLE, keeping its space, and the background shows
     * only for stories; otherwise the panel is closed. Always returns false so touch listeners do
     * not consume the event.
     */
    fun closePane(keepHolder: Boolean = false): Boolean {
        if (keepHolder) {
            binding.panelBg.setVisibility(
                if (info.isStory) {
                    View.VISIBLE
                } else {
                    View.GONE
                },
            )
            binding.inputPanel.visibility = View.INVISIBLE
            binding.shortMask.visibility = View.GONE
        } else {
            binding.inputPanel.closeConversationInputPanel()
        }
        return false
    }

    fun isCheckMode(): Boolean = adapter.isCheckMode()
    fun needRetryChapterStart(): Boolean = vm.needRetryChapterStart

    /**
     * Backtracking needs backEnable; without it the purchase prompt shows. Chapter chats get their
     * own warning text, and confirming sends the request through onBackConfirm.
     */
    fun onBackClick(msg: UiMessage?) {
        msg ?: return
        val ctx = context ?: return
        if (!backEnable()) {
            showBackLimit()
            return
        }
        val title = ctx.getString(R.string.chat_backtrack_tip)
        val isChapter = info.isChapter()
        val desc = if (isChapter) R.string.chat_semi_backtrack else R.string.chat_backtrack_desc
        dialogTxtActionHor(
            title,
            ctx.getString(desc),
            ctx.getString(R.string.chat_backtrack_action),
            ctx.getString(R.string.chat_backtrack_cancel),
            onPositiveClick = { onBackConfirm(ctx, this, msg, it) },
            onNegativeClick = ::onBackCancel,
        ).showSafe(childFragmentManager, "msg_back_tip")
    }

    /**
     * Consumes the back press only to leave check mode.
     */
    fun onBackPressed(): Boolean {
        if (adapter.isCheckMode()) {
            toggleCheckMode(null, false)
            return true
        }
        return false
    }

    /**
     * Requires login, a message id and non-empty text; the last argument is true when the message
     * already has a cartoon entry with a URL.
     */
    fun onCartoonsClick(uiMessage: UiMessage?) {
        uiMessage ?: return
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        val messageId = uiMessage.message.messageId
        val message = (uiMessage.message.content as? TextMessageContent)?.content
        // First image entry of media type 2 that has a url
        val videoUrl =
            uiMessage.message.imgGen?.imgs?.firstOrNull { it.mediaType == MEDIA_TYPE_CARTOONS && !it.url.isNullOrEmpty() }?.url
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

    /**
     * The link and share buttons are enabled and given active icons only while at least one
     * message is checked.
     */
    fun onCheckChange(hasCheck: Boolean) {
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

    /**
     * Finishes the host activity when the id argument or the chat info is missing. storyMode is
     * true only when story and npc ids differ, so equal ids mean free chat.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = arguments?.getParcelable<ChatRoleId>("chat_id")
        if (id == null || !::info.isInitialized) {
            activity?.finish()
            return
        }
        storyMode = id.storyId != id.npcId
        roleId = id
        id.isRabbit = info.isRabbit()
        roleId.dialogueId = info.dialogueId
    }

    /** The confirmed overwrite: the message's image is generated again. */
    private fun confirmRegenerate(self: ConversationFragment, messageId: String, message: String) {
        self.createImgVm.requestCreateImage(
            self,
            self.info.npcId ?: "",
            self.info.dialogueId ?: "",
            messageId,
            self.info.storyId.orEmpty(),
            message,
            self.info.npc?.stylesUrl,
            isRetry = true,
        )
    }

    /**
     * Three paths: chosen clothes request an image with them; an existing image either makes the
     * user wait or asks before overwriting; otherwise a fresh image is requested.
     */
    fun onCreateImgClick(uiMessage: UiMessage?, clothes: RoleClothes? = null) {
        uiMessage ?: return
        StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "故事返图")
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        val messageId = uiMessage.message.messageId
        val message = (uiMessage.message.content as? TextMessageContent)?.content
        if (messageId != null && !message.isNullOrEmpty()) {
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
                // Only an existing first image URL leads to the wait-or-overwrite branch.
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
                    return
                }
            }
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

    /**
     * initView runs here, before the root is made transparent; it becomes visible when the
     * activity calls animShow with 1.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        initView()
        binding.root.alpha = 0f
        return binding.root
    }

    /**
     * The stream job runs on the fragment's lifecycleScope, not the view's, so it is cancelled
     * here with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        streamJob?.cancel()
    }

    /**
     * Removes the delayed price task, which was posted on this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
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

    /**
     * TTS never keeps playing after the screen pauses.
     */
    override fun onPause() {
        super.onPause()
        ttsVM.stopTts()
    }

    /**
     * A video needs text, a message id and an existing first image; that image URL goes in the
     * argument that otherwise carries the styles URL.
     */
    fun onVideoCreateClick(uiMessage: UiMessage?) {
        uiMessage ?: return
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        val messageId = uiMessage.message.messageId
        val message = (uiMessage.message.content as? TextMessageContent)?.content
        val url = uiMessage.message.imgGen?.imgs?.getOrNull(0)?.url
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every collector is launched on the view lifecycle scope, so all of them stop with the
        // view and restart when a new view is created.
        val job = viewLifecycleOwner.lifecycleScope
        job.launch {
            vm.msgFlow.collect(MsgReceiveCollector(this@ConversationFragment))
        }
        job.launch {
            FontDialog.fontChange.collect(FontSizeCollector(this@ConversationFragment))
        }

        job.launch {
            vm.sendFlow.collect(SendStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.msgOldFlow.collect(OldMsgCollector(this@ConversationFragment))
        }
        job.launch {
            vm.editState.collect(EditStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.reWriteState.collect(ReWriteStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.resetState.collect(ResetStateCollector(this@ConversationFragment))
        }
        job.launch {
            chatVM.inspireState.collect(InspireStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.loginState.collect(LoginStateCollector(this@ConversationFragment))
        }
        job.launch {
            chatVM.npcState.collect(NpcStateCollector(this@ConversationFragment))
        }
        job.launch {
            vm.backState.collect(MsgBackCollector(this@ConversationFragment))
        }
        job.launch {
            shareVM.shareData.observe(viewLifecycleOwner) { onGetShareInfo(it) }
        }
        job.launch {
            chatVM.asrState.collect(AsrStateCollector(this@ConversationFragment))
        }
        job.launch {
            chatVM.queryPopState.collect(IntimacyPopupCollector(this@ConversationFragment))
        }
        job.launch {
            // The clothes state value is asserted non-null; a null value would throw here.
            chatVM.getClothesState.observe(viewLifecycleOwner) { onGetClothes(it!!) }
        }

        // The intimacy popup is queried only when the open response asks for it.
        val ret = info.toIntimacy()
        if (ret.isPopup) {
            chatVM.queryPop(info.npcId ?: "", ret.intimacyProductCode)
        }
        AccountManager.addAccountManagerListener(accountListener, viewLifecycleOwner)

        val viewH = getDimen(R.dimen.float_view_h)
        // The floating view starts shifted up by its own height, above its resting place.
        binding.floatingView.translationY = -viewH.toFloat()

        initAdventureImg()
        GlobalLiveManager.initBuyLive.observe(viewLifecycleOwner) { onIntiBuy(it) }

        // The share button opens the share sheet; the link button copies a link.
        binding.checkShareView.debounceClick { doGetShareInfo(true) }
        binding.checkLinkView.debounceClick { doGetShareInfo(false) }
    }

    /**
     * 请求ASR
     * @param file 文件
     * @param message 消息
     */
    fun reqAsr(file: File? = null, message: UiMessage? = null) {
        // A pending chapter start takes priority: the prologue is requested again and the voice
        // message is not sent.
        if (needRetryChapterStart()) {
            val activity = activity as? ChatActivity
            activity?.reqChapterPrologue()
            return
        }
        // Without a file, the path comes from the text message's extra; a non-text message, a
        // missing or empty path, or a file that does not exist ends the call.
        val f = file ?: (message?.message?.content.let {
            if (it !is TextMessageContent) {
                return
            }
            val uri = it.extra ?: return
            if (uri.isEmpty()) {
                return
            }
            File(uri)
        })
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
        // A retried message is reused as the loading bubble; otherwise a new one is made. The
        // result comes back as an AsrState to onGetAsr.
        val content = message ?: genAsrLoadingMsg(f, storyMode)
        adapter.asrReq(content)
        if (!isCheckMode()) {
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
        // Scroll interrupts are reset so the list follows the incoming inspiration.
        listView.resetScrollInterrupt()
        val dialogueId = info.dialogueId ?: ""
        val npcId = info.npcId ?: ""
        val storyId = info.storyId ?: ""
        chatVM.reqInspire(dialogueId, npcId, storyId, force)
    }

    /**
     * 重置聊天
     */
    fun resetChat() {
        // Hides the fragment and stops the stream, inspiration and TTS while the reset runs; the
        // result comes back to onResetRet.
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
     * 滚动到底部
     */
    fun scrollTail() {
        listView.postScrollStreamTail()
    }

    /**
     * 消息发送
     * @param text 文本
     * @param message 消息
     * @param msgType 消息类型
     * @param tag 标签
     * @param extra 额外
     * @param useAsr 是否来自ASR
     */
    fun sendMsg(
        text: String? = null,
        message: UiMessage? = null,
        msgType: Int? = null,
        tag: String? = null,
        extra: String? = null,
        useAsr: Boolean = false
    ) {
        // Inspiration is disabled and the breakout view hidden before the checks, so this also
        // happens when the send is refused.
        binding.breakoutView.visibility = View.GONE
        binding.inputPanel.inspireView.isEnabled = false
        // A send already running in either view model is refused with a loading toast; then the
        // chat allowance is checked.
        if (sending()) {
            showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAILoadingView_title)
            return
        }
        if (!isChatPremium(info.isStory)) {
            ChatLimitDialog.show(childFragmentManager, info)
            return
        }
        // Voice sends skip this statistic, since reqAsr already logged them.
        if (!useAsr) {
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
        // A retried message is removed from the list first, and what the adapter returns is kept
        // on the message.
        message?.let {
            it.last = adapter.retryRemoveMsg(it)
        }
        // Streaming applies only in story mode; the previous stream is cancelled first. The plain
        // path's result arrives through sendFlow.
        if (stream && storyMode) {
            streamJob?.cancel()
            streamJob = lifecycleScope.launch {
                vm.sendStreamMsg(info, text, message, msgType, tag, extra, thinkSelected())
                    .collect(StreamResourceCollector(this@ConversationFragment))
            }
        } else {
            vm.sendMsg(info, text, message, msgType, tag, extra, thinkSelected())
        }
    }

    /**
     * 是否正在发送
     * @return Boolean
     */
    fun sending(): Boolean {
        // Busy when either the message or the chat view model is sending.
        return vm.sending() || chatVM.sending()
    }

    /**
     * 设置聊天信息
     * @param info 聊天信息
     */
    fun setChatInfo(info: ChatOpenResp) {
        // Must be called before onCreate, which finishes the activity when info is unset.
        this.info = info
    }

    /**
     * 设置浮窗的大小
     * @param size Int
     */
    fun setFloatViewSize(size:Int) {
        listView.checkFloatView(size )
    }

    /**
     * Story chats are blocked outright when custom, rejected, under review or not open. Npc
     * rejection or review only adds a toast and still returns shareAble; otherwise a toast appears
     * when sharing is not allowed.
     */
    fun shareAbleWithTip(): Boolean {
        val shareAble = info.getShareAble()
        val open = info.isOpen()

        if (info.isStory) {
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

            if (open && !info.isStoryOpen()) {
                showToast(R.string.chat_story_share_checking)
                return false
            }
        }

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

    /**
     * A message without an id does nothing; the rating is 1 for like and -1 for dislike.
     */
    fun thumbUpOrDown(msg: UiMessage, isLike: Boolean) {
        (msg.message?.messageId ?: return).let {
            fun sendLikeReq() {
                showBlackTipLoading()

                viewLifecycleOwner.lifecycleScope.launch {
                    val msgCommentBean = MsgCommentBean(
                        targetId = it,
                        actionType = if (isLike) 1 else -1
                    )
                    // Maps the response to a Resource: HTTP 429 gets the rate-limit text, other
                    // HTTP failures keep code and message, body code 0 is success, and other body
                    // codes are errors.
                    val resource = try {
                        val response = chatVM.http.msgComment(msgCommentBean)
                        val url = response.raw()?.request?.url?.toUri()?.toString()
                        try {
                            if (!response.isSuccessful) {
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
                                        // A body code of 607 also broadcasts the
                                        // membership-expired intent locally.
                                        if (body?.code == 607) {
                                            LocalBroadcastManager.getInstance(AppUtil.context)
                                                .sendBroadcast(Intent("intent.member.over.time"))
                                        }
                                    } catch (e: Throwable) {
                                        e.printStackTrace()
                                    }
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
                            // Cancellations are turned into errors but not reported to the error
                            // log.
                            if (e !is CancellationException) {
                                StatisticsUtil.httpErrorLogEvent(error.errorCode, url ?: "", error.toString())
                            }
                            error
                        }
                    } catch (e: Throwable) {
                        Resource.Error(throwable = e)
                    }
                    closeLoading()

                    // The loading view always closes, but the result toast only appears while the
                    // fragment is added and visible.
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

    /**
     * Exiting restores the target view snapshot, deep area and panel and hides the share group;
     * entering needs a message and a shareability check.
     */
    fun toggleCheckMode(message: UiMessage?, check: Boolean = true) {
        if (!check) {
            binding.targetView.visibility = if (targetViewVisible) View.VISIBLE else View.GONE
            checkFakeEnd = false
            adapter.exitCheckMode()
            (activity as? ChatActivity)?.setCheckMode(false)
            binding.paneShareGroup.visibility = View.GONE
            binding.inputPanel.setCheckMode(false)
            setDeepAreaVisibility(roleId.getStoryMode())

            return
        }
        if (message == null) return
        val isOpen = info.isOpen()

        // With reqStatus false the share rules are checked locally; otherwise a non-open chat asks
        // the server and continues in onNpcState.
        if (!reqStatus) {
            shareAbleWithTip().let {
                if (it) {
                    enterCheckMode(message)
                }
            }
        } else {
            context?.let {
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

}
