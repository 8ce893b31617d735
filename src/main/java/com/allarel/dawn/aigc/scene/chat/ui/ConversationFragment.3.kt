package com.allarel.dawn.aigc.scene.chat.ui

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.getRoleReportDialog
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.NO_OP_HANDLER
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.widget.KeyboardAwareLinearLayout
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.widget.ConversationInputPanel
import com.allarel.dawn.aigc.serviceapi.share.OnReportClick
import com.allarel.dawn.aigc.share.ReportParam
import com.allarel.dawn.aigc.share.ShareBean
import com.allarel.dawn.aigc.share.ShareListBean
import com.allarel.dawn.aigc.share.spi.bean.DialogueInfo
import com.allarel.dawn.aigc.share.spi.bean.DialogueShareDto
import com.allarel.dawn.aigc.share.spi.bean.GenerateLinkUrlRequest
import java.lang.reflect.Proxy
import kotlinx.coroutines.Job

// Gathers the checked messages and sends them for sharing or copying a link, plus the login follow-up.
// Members used here but declared elsewhere in this class:
//   val adapter: ConversationMessageAdapter
//   private val chatVM: ChatViewModel
//   private val shareVM: ShareViewModel
//   private val vm: MessageViewModel
class ConversationFragment : BaseFragment(), ConversationInputPanel.OnConversationInputPanelStateChangeListener,
    KeyboardAwareLinearLayout.OnKeyboardHiddenListener, KeyboardAwareLinearLayout.OnKeyboardShownListener {

    /**
     * lateinit: reading it before assignment throws, and both methods below read it without a
     * check.
     */
    lateinit var info: ChatOpenResp
    private var isShare = false
    private lateinit var roleId: ChatRoleId
    private var storyMode = false
    private var streamJob: Job? = null
    private var targetShareType = 0

    private fun doGetShareInfo(isShare: Boolean) {


        // Read once here; every callback below sends this same reference, taken before the dialog
        // opened.
        val list: List<DialogueInfo> = adapter.checkedMsg  //此处是多选的数据源

        // Story mode below API 26 (O) allows at most 5 checked messages. The early return comes
        // before the click statistics, so a refused attempt is never counted.
        if (storyMode && android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O && list.size > 5) {
            showToast(getString(com.allarel.dawn.aigc.base.R.string.share_Poster_picture1_210))
            return
        }


        // With no context, neither statistics nor a request happen; `it` is the context later
        // handed to the loading dialog.
        context?.let {
            // Null ids become "", so all three keys are always present.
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
            // Kept in the field because the parameter ends with this call, while the link request
            // finishes later.
            this.isShare = isShare
            if (isShare) {
                val param =
                    ReportParam("REPORT", "10", info.npcId ?: "")
                // Each ShareBean id is the value its callback writes to targetShareType: 10
                // poster, 13 X, 14 Line, 15 Discord, 12 copy link, 16 system share.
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
                showSafe(getRoleReportDialog(ShareListBean(param, shareListBean), object : OnReportClick by (Proxy.newProxyInstance(
                    OnReportClick::class.java.classLoader,
                    arrayOf(OnReportClick::class.java),
                    NO_OP_HANDLER
                ) as OnReportClick) {
                    override fun poster() {
                        // Stored before the request starts, so the field already names the chosen
                        // item when the request returns.
                        targetShareType = 10
                        DialogUtil.showLoadingDialog(it)
                        // shareType is 2 when info.isStory is true and 3 otherwise; a null npcId
                        // is sent as "".
                        shareVM.generateLinkUrl(
                            GenerateLinkUrlRequest(
                                DialogueShareDto(
                                    info.storyId, list
                                ),
                                shareType = if (info.isStory) 2 else 3,
                                npcId = info.npcId ?: ""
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
                                shareType = if (info.isStory) 2 else 3,
                                npcId = info.npcId ?: ""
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
                                shareType = if (info.isStory) 2 else 3,
                                npcId = info.npcId ?: ""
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
                                shareType = if (info.isStory) 2 else 3,
                                npcId = info.npcId ?: ""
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
                                shareType = if (info.isStory) 2 else 3,
                                npcId = info.npcId ?: ""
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
                                shareType = if (info.isStory) 2 else 3,
                                npcId = info.npcId ?: ""
                            )
                        )
                    }
                }), childFragmentManager, "")
            } else {
                // Copy-link path without the dialog: targetShareType is not written, so it keeps
                // whatever an earlier dialog choice set, and only isShare = false marks this path.
                DialogUtil.showLoadingDialog(it)
                shareVM.generateLinkUrl(
                    GenerateLinkUrlRequest(
                        DialogueShareDto(
                            info.storyId, list
                        ),
                        shareType = if (info.isStory) 2 else 3,
                        npcId = info.npcId ?: ""
                    )
                )
            }

        }
    }

    /**
     * Runs after login: it hides the conversation and stops its jobs, then asks the view model to
     * reload it.
     */
    private fun doLoginAction() {
        // Alpha 0 keeps the view in layout, unlike changing visibility, so the screen does not
        // re-measure while the enter loading shows.
        view?.alpha = 0f
        (activity as? ChatActivity)?.showEnterLoading(true)
        Logger.i("ConversationChat", "onLoginSucceed: ")
        // Both running jobs are stopped before the reload request; a null streamJob is skipped by
        // the safe call.
        streamJob?.cancel()
        chatVM.cancelInspireJob()
        // A null dialogueId is passed as "".
        vm.doLoginAction(info.dialogueId ?: "", roleId, info)
    }

}
