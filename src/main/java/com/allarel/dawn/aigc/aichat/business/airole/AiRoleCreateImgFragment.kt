/*
 * Hosts the image step of role creation as a chat screen built on CommonAiEditFragment, with the
 * role's details shown above the input. On creation it subscribes to messageVm.opeChatLive; if
 * aiChatInfo has no dialogueId, openChat shows loading and requests a session, and onChatOpen
 * stores the returned sessionId and sends the start message. Failures switch the StateLayout to an
 * error view whose retry calls openChat again. On first use ever, a tooltip is pinned above the
 * input panel's addImg view by repositioning it on each global layout pass until it is tapped
 * away.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.bean.RoleInfoBean
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotTopInfoContentBinding
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.fragment.CommonAiEditFragment
import com.allarel.dawn.aigc.aichat.http.ChatOpenResult
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.util.getBlocksJson
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.dialog.CurrentArchivesDocDialog
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.base.widget.aiimage.AiImageTaskManage
import com.allarel.dawn.aigc.bean.Archive
import com.allarel.dawn.aigc.bean.ArchivesDocItem

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class AiRoleCreateImgFragment : CommonAiEditFragment() {

    /**
     * Filled in onCreate from the arguments under TAG_ROEL_INFO, the key instance() writes; while
     * it is null, initView shows empty text and the double-click dialog is not opened.
     */
    var roleInfo: RoleInfoBean? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_chat_ai_img_create
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_AI_CHAT_IMG
    }

    override fun initView(view: View) {
        super.initView(view)
        // Nothing in this block runs when topLayout is null, so neither the role summary nor its
        // detail dialog appears.
        topLayout?.let { inputView ->
            val topInfoBinding =
                AiChatbotTopInfoContentBinding.inflate(LayoutInflater.from(inputView.context), inputView, true)
            topInfoBinding.inputTitle.setText(getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_role_intro_text2_240))
            // Joins name, intro, setting and image description with single spaces, and any null
            // field becomes empty; an all-null roleInfo therefore yields three spaces.
            topInfoBinding.inputContent.setText(
                buildString {
                    append(roleInfo?.npcName ?: "")
                    append(" ")
                    append(roleInfo?.npcIntro ?: "")
                    append(" ")
                    append(roleInfo?.npcSetting ?: "")
                    append(" ")
                    append(roleInfo?.imageDesc ?: "")
                }
            )
            // Builds a dialog document of four title/value pairs in the same order as the summary
            // text, each null part replaced by an empty string; it opens only while roleInfo and
            // context are both non-null.
            topInfoBinding.aiInputLayout.doubleClick {
                if (roleInfo != null && context != null) {
                    val archivesDocItem =
                        ArchivesDocItem(getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_role_intro_text2_240)).apply {
                            archives.add(
                                Archive(
                                    this@AiRoleCreateImgFragment.roleInfo?.npcNameTitle ?: "",
                                    this@AiRoleCreateImgFragment.roleInfo?.npcName ?: ""
                                )
                            )
                            archives.add(
                                Archive(
                                    this@AiRoleCreateImgFragment.roleInfo?.npcIntroTitle ?: "",
                                    this@AiRoleCreateImgFragment.roleInfo?.npcIntro ?: ""
                                )
                            )
                            archives.add(
                                Archive(
                                    this@AiRoleCreateImgFragment.roleInfo?.npcSettingTitle ?: "",
                                    this@AiRoleCreateImgFragment.roleInfo?.npcSetting ?: ""
                                )
                            )
                            archives.add(
                                Archive(
                                    this@AiRoleCreateImgFragment.roleInfo?.imageDescTitle ?: "",
                                    this@AiRoleCreateImgFragment.roleInfo?.imageDesc ?: ""
                                )
                            )
                        }
                    CurrentArchivesDocDialog(archivesDocItem).showSafe(
                        this@AiRoleCreateImgFragment,
                        "CurrentArchivesDocDialog"
                    )
                }
            }
        }
        // Turns on image adding in the input panel, whose addImg view is the anchor for the
        // one-time tooltip set up in onViewCreated.
        inputPanel?.setSupportImgAdd()
    }

    private fun doLoadError() {
        // The retry button calls openChat, so the error state can be retried any number of times,
        // each going back through loading to onChatOpen.
        stateLayout?.showError(isShowButton = true) {
            openChat()
        }
    }

    private fun openChat() {
        // The reply does not come back here; it arrives through opeChatLive and is handled in
        // onChatOpen, which either shows content or returns to the error view.
        stateLayout?.showLoading()
        messageVm.openChat(
            linkedMapOf(
                "bussType" to aiChatInfo.businessType.toString(),
                "recordId" to (aiChatInfo.messgeId ?: "")
            )
        )
    }

    /**
     * Stays null until onViewCreated finds R.id.state_layout; before then openChat and doLoadError
     * still make their calls, but their state changes are skipped through the ?. calls.
     */
    var stateLayout: StateLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector is tied to the fragment's lifecycleScope, so every opeChatLive emission
        // from now until the fragment is destroyed goes to onChatOpen.
        lifecycleScope.launch {
            messageVm.opeChatLive.collect {
                onChatOpen(it)
            }
        }
        pageParams["utm_source"] = aiChatInfo.utm_source ?: ""
        startContainer?.visibility = View.GONE
        roleInfo = arguments?.getParcelableCus(TAG_ROEL_INFO, RoleInfoBean::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarBack?.doubleClick {
            curMsgHelper.reportClickEvent("返回")
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        stateLayout = view.findViewById(R.id.state_layout)

        val toolbarRight = view.findViewById<View>(R.id.toolbar_right)
        // The as? cast turns the jump into a no-op when curMsgHelper is not an
        // AiRoleCreateImgHelper; the click is reported either way.
        toolbarRight?.doubleClick {
            curMsgHelper.reportClickEvent("上传形象")
            (curMsgHelper as? AiRoleCreateImgHelper)?.doJumpRoleCreate(aiChatInfo.messgeId, null)
        }
        viewLifecycleOwner

        inputPanel?.updateInputHint(getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_image_appearance_text_240))

        // An empty or null dialogueId means no session yet, so one is requested; otherwise the
        // existing session is reused and messages are shown at once.
        if (aiChatInfo.dialogueId.isNullOrEmpty()) {
            openChat()
        } else {
            stateLayout?.showContent()
            showMessageView()
        }

        // 展示一下图片上传功能的标记
        val notifyDisplayKey = "aiRoleCreateImageSignDisplay"
        // The MMKV flag is set before the tooltip is built, so the hint is offered at most once
        // per install even if the code below skips it because panel or addImg is missing.
        if (MMkvUtils.mmKv.getBoolean(notifyDisplayKey, false).not()) {
            MMkvUtils.mmKv.putBoolean(notifyDisplayKey, true)
            Logger.d("AiEdit", notifyDisplayKey)
            inputPanel?.let { panel ->
                val addImg = panel.findViewById<View>(R.id.addImg)
                addImg?.let { img ->
                    val viewGroup = view.findViewById<ViewStub>(R.id.newViewStub)
                    // A ViewStub can be inflated only once; the flag check above keeps this from
                    // running again for the same view.
                    val notifyLayout = viewGroup.inflate()

                    val newNotifyLayout = notifyLayout.findViewById<View>(
                        com.allarel.dawn.aigc.base.R.id.newNotifyLayout
                    )
                    val textView = notifyLayout.findViewById<TextView>(
                        com.allarel.dawn.aigc.base.R.id.txt
                    )
                    textView.setText(com.allarel.dawn.aigc.base.R.string.Creat_Role_chatbot_image_explain_text_240)

                    // 使用 ViewTreeObserver 来监听布局完成事件
                    val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // 测量并调整 notifyLayout 的位置
                            val imgWidth = img.width
                            // A zero width means addImg has not been laid out yet; this pass is
                            // skipped and a later global layout pass tries again.
                            if (imgWidth > 0) { // 确保 imgView 已经完成布局
                                val imgLocation = IntArray(2)
                                img.getLocationOnScreen(imgLocation)
                                val notifyLocation = IntArray(2)
                                newNotifyLayout.getLocationOnScreen(notifyLocation)
                                Logger.d(
                                    "AiEdit",
                                    "notifyLayout[0]=${notifyLocation[0]},notifyLayout[1]=${notifyLocation[1]}"
                                )

                                // 计算 imgView 中心点
                                val imgCenterX = imgLocation[0] + img.width / 2
                                val imgY = imgLocation[1]
                                // 计算 notifyLayout 的新位置
                                val notifyCenterX = notifyLocation[0] + newNotifyLayout.width - getDp(25f)
                                val notifyY = notifyLocation[1] + newNotifyLayout.height
                                // 计算偏移量
                                val offsetX = notifyCenterX - imgCenterX
                                // For example, icon at x=100, width 40 (centre 120), tooltip at
                                // x=50, width 200, with getDp(25f) as 50 px, gives
                                // notifyCenterX=200 and offsetX=80, so leftMargin drops by 80; a
                                // tooltip bottom at 750 over an icon top at 800 with getDp(3f) as
                                // 6 gives offsetY=44, leaving a 3dp gap.
                                val offsetY = imgY - notifyY - getDp(3f)
                                Logger.d(
                                    "AiEdit",
                                    "imgCenterX=$imgCenterX,notifyCenterX=$notifyCenterX,notifyY=$notifyY,offsetX=$offsetX,offsetY=$offsetY"
                                )

                                // 只有当偏移量大于1时才应用偏移量
                                if (offsetX > 1 || offsetX < -1 || offsetY > 1 || offsetY < -1) {
                                    // 获取当前的布局参数
                                    val layoutParams =
                                        newNotifyLayout.layoutParams as? FrameLayout.LayoutParams
                                    layoutParams?.leftMargin = layoutParams?.leftMargin!! - offsetX
                                    layoutParams?.topMargin = layoutParams?.topMargin!! + offsetY
                                    // 应用新的布局参数
                                    newNotifyLayout.layoutParams = layoutParams
                                }
                            }
                        }
                    }

                    // 设置点击事件来移除视图
                    notifyLayout.doubleClick {
                        // Removing the global layout listener stops later layout passes from
                        // repositioning a tooltip that has been hidden and taken out of its
                        // parent; any error is printed instead of thrown.
                        try {
                            notifyLayout.visibility = View.GONE
                            val newParent = notifyLayout.parent
                            if (newParent is ViewGroup) {
                                newParent.removeView(it)
                            }
                            img.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }

                    // 注册监听器
                    img.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                    // When addImg is attached again, the listener is registered again only while
                    // the tooltip still has a parent, that is, has not been dismissed; removing it
                    // first keeps it from being registered twice.
                    img.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            if (notifyLayout.parent != null) {
                                v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                                v.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
                            }
                        }

                        override fun onViewDetachedFromWindow(v: View) {
                            v.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                        }
                    })
                }
            }
        }
    }

    /**
     * Only Error and Success are handled, and any other state is ignored; a Success without data
     * or with an empty sessionId is treated as a failure.
     */
    fun onChatOpen(stat: LiveState<ChatOpenResult>) {
        if (stat is LiveState.Error) {
            doLoadError()
        } else if (stat is LiveState.Success) {
            val result = stat.data
            if (result == null || result.sessionId.isNullOrEmpty()) {
                doLoadError()
            } else {
                // Saving the sessionId as dialogueId marks the session as open, the same test
                // onViewCreated uses to skip openChat.
                aiChatInfo.dialogueId = result.sessionId
                bindStartCard()
                stateLayout?.showContent()
                recyclerView?.visibility = View.VISIBLE
                inputPanel?.visibility = View.VISIBLE
                logonGroup?.visibility = View.GONE
                toolbarLogo?.visibility = View.VISIBLE
                toolbarTitle?.visibility = View.VISIBLE

                // 消息参数
                val roleTags = getBlocksJson(
                    mutableListOf(
                        startCard?.tagLayout?.curBlock
                    ),
                    curMsgHelper.getAiEditVersion(),
                    isBussModel = false
                )
                val imgTags = getBlocksJson(
                    mutableListOf(
                        startCard?.tagLayout?.curBlock
                    ),
                    curMsgHelper.getAiEditVersion(),
                    isBussModel = true
                )
                curMsgHelper.sendStartMsg(
                    aiChatInfo.content ?: "",
                    messageVm.chatConfig?.prologue ?: "",
                    roleTags,
                    imgTags,
                )
            }
        }
    }

    /**
     * Supplies the message helper for this screen, given this fragment, the adapter and
     * aiChatInfo.
     */
    override fun generalMsgHelper(): CommonMsgHelper {
        return AiRoleCreateImgHelper(
            this,
            adapter,
            aiChatInfo
        )
    }

    override fun handleActivityOnResult(activityResult: ActivityResult) {
        super.handleActivityOnResult(activityResult)
    }

    /**
     * Returning true asks the base fragment to register for activity results; the results
     * themselves are handled by the base implementation through handleActivityOnResult.
     */
    override fun registerActivityResult(): Boolean {
        return true
    }

    override fun doConfirmExit() {
        super.doConfirmExit()
        // Clears pending image tasks under the key "AiRoleCreateImgFragment" after the base exit
        // handling has run.
        AiImageTaskManage.clearImgTask("AiRoleCreateImgFragment")
    }

    companion object {
        const val TAG_ROEL_INFO = "tag_role_info"
        /**
         * Packs chatInfo under "AiChatInfo" and info under TAG_ROEL_INFO; onCreate reads the role
         * back from the second key.
         */
        fun instance(
            info: RoleInfoBean,
            chatInfo: AiChatInfo
        ): AiRoleCreateImgFragment {
            return AiRoleCreateImgFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("AiChatInfo", chatInfo)
                    putParcelable(TAG_ROEL_INFO, info)
                }
            }
        }
    }

    override fun showExitDialog() {
        // Shows a titled dialog with a tip and two button labels; the trailing lambda finishes the
        // hosting activity.
        DialogUtil.showDialogWithTitle(
            parentFragmentManager,
            getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Description_popup_text6_240),
            getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Description_popup_tips_240),
            getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Description_return_button2_240),
            getString(com.allarel.dawn.aigc.base.R.string.Creat_Role_Description_return_button1_240)
        ) {
            activity?.finish()
        }
    }
}
