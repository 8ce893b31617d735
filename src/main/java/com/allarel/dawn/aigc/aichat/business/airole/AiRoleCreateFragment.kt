/*
 * Runs the chat screen for creating an AI role. onCreate starts collecting the view model's
 * chat-open flow through ChatOpenCollector, which hands each state to onChatOpen. The first resume
 * with an empty message list calls openChat, which shows loading. A result with a session id
 * stores it as dialogueId and shows the start card; an error or an empty id shows an error view
 * whose retry calls openChat again. The advanced-settings button opens HighSettingFragment, whose
 * callback restyles the button and sends a preset message. Role info is edited through
 * EditRoleInfoActivity, and the result goes back to AiRoleCreateMsgHelper.
 */
package com.allarel.dawn.aigc.aichat.business.airole

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.aichat.R
import com.allarel.dawn.aigc.aichat.bean.RoleInfoBean
import com.allarel.dawn.aigc.aichat.databinding.AiChatbotInputHighSettingBinding
import com.allarel.dawn.aigc.aichat.entity.AiChatInfo
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.aichat.fragment.CommonAiEditFragment
import com.allarel.dawn.aigc.aichat.fragment.HighSettingFragment
import com.allarel.dawn.aigc.aichat.http.ChatOpenResult
import com.allarel.dawn.aigc.aichat.message.CommonMsgHelper
import com.allarel.dawn.aigc.aichat.message.bean.MessageSendParam
import com.allarel.dawn.aigc.aichat.ui.EditRoleInfoActivity
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R.string
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getString as getAppString
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.widget.StateLayout
import com.allarel.dawn.aigc.res.R.color
import com.allarel.dawn.aigc.serviceapi.ai.IAiMainControl
import kotlinx.coroutines.launch

class AiRoleCreateFragment : CommonAiEditFragment() {

    /**
     * Inflated into the input panel's top layout in initView. It stays null if the panel has no
     * top layout, and then the styling calls in moveSettingDown do nothing.
     */
    var highSettingBinding: AiChatbotInputHighSettingBinding? = null
    var stateLayout: StateLayout? = null

    /**
     * Cleared only when a first resume finds no messages. A first resume with messages leaves it
     * true, so a later resume that finds the list empty still calls openChat.
     */
    var isFirstResume = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in lifecycleScope, so collection stops when the fragment is destroyed. States
        // can arrive before the view exists, which is why the view calls in onChatOpen use safe
        // calls.
        lifecycleScope.launch {
            messageVm.opeChatAndTipLive.collect(ChatOpenCollector(this@AiRoleCreateFragment))
        }
        // A null utm_source is stored as an empty string.
        pageParams["utm_source"] = aiChatInfo.utm_source ?: ""
        startContainer?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            if (adapter.messages.isNullOrEmpty()) {
                openChat()
                isFirstResume = false
            }
        }
    }

    private fun openChat() {
        stateLayout?.showLoading()
        // The map sends businessType as a string under "bussType", so businessType 4 becomes "4".
        messageVm.getStartTipAndOpenChat(
            aiChatInfo.businessType,
            "",
            mutableMapOf<String, String>().apply {
                put("bussType", aiChatInfo.businessType.toString())
            }
        )
    }

    fun onChatOpen(stat: LiveState<Pair<String, ChatOpenResult>>) {
        Logger.d("AiEdit", "onChatOpen stat=$stat")
        when (stat) {
            is LiveState.Error -> {
                doLoadError()
            }

            is LiveState.Success -> {
                val chatOpenResult = stat.data.second
                slognTipView?.text = stat.data.first
                // A null result or an empty session id is handled the same way as an error state.
                if (chatOpenResult?.sessionId.isNullOrEmpty()) {
                    doLoadError()
                } else {
                    // The session id becomes dialogueId, which showHighSetting later passes to
                    // HighSettingFragment, with "" while it is unset.
                    aiChatInfo.dialogueId = chatOpenResult?.sessionId
                    bindStartCard()
                    stateLayout?.showContent()
                    startCard?.show(false)
                }
            }

            else -> {}
        }
    }

    override fun doStartCardInputOver() {
        super.doStartCardInputOver()
        (activity as? IAiMainControl)?.let {
            it.showHideTab(false)
        }
    }

    private fun doLoadError() {
        // The retry button calls openChat, which shows the loading state again before the request.
        stateLayout?.showError(isShowButton = true) { openChat() }
    }

    override fun generalMsgHelper(): CommonMsgHelper {
        // Receives this fragment. handleActivityOnResult casts curMsgHelper back to
        // AiRoleCreateMsgHelper to apply role edits.
        return AiRoleCreateMsgHelper(this, adapter, aiChatInfo)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_ai_chat_ai_role_create
    }

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_AI_CHAT_ROLE
    }

    override fun initView(view: View) {
        super.initView(view)
        inputPanel?.getTopFuncLayout()?.let {
            highSettingBinding = AiChatbotInputHighSettingBinding.inflate(
                LayoutInflater.from(view.context),
                it,
                true
            )
            highSettingBinding?.root?.doubleClick {
                // Taps are ignored while a streamed reply is still being sent.
                if (curMsgHelper?.checkStreamSending() == true) return@doubleClick
                curMsgHelper.reportClickEvent("高级设置")
                showHighSetting()
            }
        }
    }

    fun showHighSetting() {
        // The callback gets the count of settings and only acts when the top layout exists.
        val hisFragment = HighSettingFragment(aiChatInfo.dialogueId ?: "", aiChatInfo.businessType) { count ->
            inputPanel?.getTopFuncLayout()?.let {
                curMsgHelper.reportClickEvent("生成角色信息")
                moveSettingDown(count)
                // The send waits 80 ms on mainHandler. If by then the fragment is detached or
                // hidden, nothing is sent.
                mainHandler.postDelayed({
                    if (!isAdded || !isVisible) return@postDelayed
                    curMsgHelper?.sendMsg(
                        MessageSendParam(getAppString(string.Creat_Role_chatbot_help_create_button_240)),
                        sendType = 0
                    )
                }, 80)
            }
        }
        hisFragment.showSafe(this, "HighSettingFragment")
    }

    fun isHighSettingVisible(): Boolean {
        return inputPanel?.getTopFuncLayout()?.visibility == View.VISIBLE
    }

    fun moveSettingDown(num: Int) {
        inputPanel?.getTopFuncLayout()?.let {
            if (it.visibility != View.VISIBLE) {
                it.visibility = View.VISIBLE
            }
        }
        // A count of 0 hides the value and uses the normal style. Any other count highlights the
        // button and shows the number, so 3 shows "3".
        if (num == 0) {
            highSettingBinding?.value?.visibility = View.GONE
            highSettingBinding?.btnLayout?.setBackgroundResource(R.drawable.ai_chatbot_high_setting_bg_normal)
            highSettingBinding?.icon?.setImageResource(R.drawable.ai_chatbot_ic_high_setting_normal)
            highSettingBinding?.txt?.setTextColor(getColor(color.color_DCDCDC))
        } else {
            highSettingBinding?.btnLayout?.setBackgroundResource(R.drawable.ai_chatbot_high_setting_bg2)
            highSettingBinding?.value?.visibility = View.VISIBLE
            highSettingBinding?.value?.text = num.toString()
            highSettingBinding?.icon?.setImageResource(R.drawable.ai_chatbot_ic_high_setting_high_light)
            highSettingBinding?.txt?.setTextColor(getColor(color.main_theme_color))
        }
    }

    override fun showExitDialog() {
        // Only the confirm button's lambda finishes the activity; the other button just closes the
        // dialog.
        DialogUtil.showDialogWithTitle(
            parentFragmentManager,
            getString(string.Creat_Role_Description_popup_text5_240),
            getString(string.Creat_Role_Description_quit_popup_240),
            getString(string.Creat_Role_Description_return_button2_240),
            getString(string.Creative_Workshop_Feedback_Sure_150)
        ) { activity?.finish() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inputPanel?.updateInputHint(getString(string.Creat_Role_chatbot_pop_up_text_240))
        stateLayout = view.findViewById(R.id.state_layout)
        // Restored messages show content at once. Otherwise the loading view stays until
        // onChatOpen reports a result.
        if (adapter.messages.isNullOrEmpty()) {
            stateLayout?.showLoading()
        } else {
            stateLayout?.showContent()
            showMessageView()
        }
    }

    override fun registerActivityResult(): Boolean {
        return true
    }

    override fun handleActivityOnResult(activityResult: ActivityResult) {
        super.handleActivityOnResult(activityResult)
        // Results other than RESULT_OK are ignored. A missing roleInfo or messageId is passed on
        // as null.
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val roleInfo = activityResult.data.getParcelableCus<RoleInfoBean>(
                EditRoleInfoActivity.KEY_ROLE_INFO,
                RoleInfoBean::class.java
            )
            val messageId = activityResult.data?.getStringExtra(EditRoleInfoActivity.KEY_MESSAGE_ID)
            Logger.d("AiEdit", "roleInfo=$roleInfo,messageId=$messageId")
            (curMsgHelper as? AiRoleCreateMsgHelper)?.doRoleInfoEdit(messageId, roleInfo)
        }
    }

    /**
     * Uses the same extra keys that handleActivityOnResult reads, so the edited role can be
     * matched to its message when it comes back.
     */
    fun doJumpRoleInfoEdit(uiMessage: UiMessage, roleInfo: RoleInfoBean) {
        activityResultLauncher?.launch(
            Intent(context, EditRoleInfoActivity::class.java).apply {
                putExtra(EditRoleInfoActivity.KEY_MESSAGE_ID, uiMessage.messageId)
                putExtra(EditRoleInfoActivity.KEY_ROLE_INFO, roleInfo)
                putExtra(EditRoleInfoActivity.KEY_IS_SHOW_IMAGERY, true)
            }
        )
    }

    companion object {
        fun instance(): AiRoleCreateFragment {
            val fragment = AiRoleCreateFragment()
            fragment.arguments = Bundle().apply {
                // Only businessType is set, to 4; every other AiChatInfo field keeps its default.
                putParcelable("AiChatInfo", AiChatInfo(businessType = 4))
            }
            return fragment
        }
    }
}
