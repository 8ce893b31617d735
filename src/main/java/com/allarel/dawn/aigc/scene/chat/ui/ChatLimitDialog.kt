/*
 * Shows the prompt for when a chat's message allowance runs out. The companion show() checks
 * coinAble() first and, if it is true, hands off to the member-insufficient dialog. Otherwise it
 * builds an image-top dialog whose title and description depend on the story and story-free flags,
 * and whose buttons log click statistics. The class itself binds the alert layout in onViewCreated
 * and fills it from its fragment arguments. Its positive button can restart ChatActivity for the
 * chat's npc.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.DialogAlertLayoutWithTitleBinding
import com.allarel.dawn.aigc.base.dialog.MDialog
import com.allarel.dawn.aigc.base.dialog.dialogImgTop
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.isRabbit
import com.allarel.dawn.aigc.scene.chat.util.coinAble

class ChatLimitDialog : MDialog() {

    /**
     * Assigned only in onViewCreated, so any view access before that throws because the lateinit
     * is not yet initialized.
     */
    private lateinit var binding: DialogAlertLayoutWithTitleBinding

    companion object {
        /**
         * onViewCreated reads this key as a ChatOpenResp parcelable, not as a plain id.
         */
        private const val KEY_CHAT_ID = "chat_id"

        /**
         * Holds the limit count as a string for the description; if it is absent, an empty string
         * is inserted.
         */
        private const val KEY_NUM = "num_limit"

        fun show(
            manager: FragmentManager,
            info: ChatOpenResp,
            isStoryFreeLimit: Boolean = false
        ) {
            val isStory = info.isStory

            // Both the coin path and the positive click pass productId and limitNumber to
            // startHalfBuyAuto. For example, a story chat gives "story.dialogue" with "1", and any
            // other chat gives "free.dialogue" with "10".
            val productId = if (isStory) {
                "story.dialogue"
            } else {
                "free.dialogue"
            }

            val limitNumber = if (isStory) {
                "1"
            } else {
                "10"
            }

            // On this path no statistics are reported and the dialog below is never built.
            if (coinAble()) {
                MemberModelManager.showMemberInsufficientDialog(manager) {
                    MemberModelManager.startHalfBuyAuto(productId, limitNumber, "对话页")
                }
                return
            }

            // Null ids become empty strings so every map value is a non-null String. Both button
            // handlers share this map.
            val reportMap = mutableMapOf(
                "npc_id" to (info.npcId ?: ""),
                "story_id" to (info.storyId ?: ""),
                "dialogue_id" to (info.dialogueId ?: ""),
                "page_reason" to "故事对话",
                "utm_source" to "对话页"
            )

            val title = getString(
                when {
                    isStory -> com.allarel.dawn.aigc.scene.chat.R.string.chat_story_limit_title
                    else -> com.allarel.dawn.aigc.scene.chat.R.string.chat_freedeom_limit_title
                }
            )

            // isStoryFreeLimit takes precedence over isStory here. The configured free message
            // count is formatted into the text as a string.
            val desc = if (isStoryFreeLimit) {
                AppUtil.context.getString(
                    com.allarel.dawn.aigc.scene.chat.R.string.chat_story_free_limit_desc,
                    PublishConfigManager.storyFreeMsgNum().toString()
                )
            } else {
                getString(
                    when {
                        isStory -> R.string.Story_Dialogue_Exhaust_Text1_149
                        else -> com.allarel.dawn.aigc.scene.chat.R.string.chat_freedeom_limit_desc
                    }
                )
            }

            // Touching outside does not close the dialog, and each button dismisses it itself
            // before doing anything else.
            dialogImgTop(
                imgResId = R.drawable.gai_base_dialog_img_sign,
                title = title,
                desc = desc,
                positive = getString(com.allarel.dawn.aigc.scene.chat.R.string.chat_get_more),
                negative = getString(R.string.GAIComment_CommentRootView_cancel),
                isCanceledOnTouchOutside = false,
                onPositiveClick = {
                    StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "获取更多次数", reportMap)
                    it.safeDismiss(true)
                    MemberModelManager.startHalfBuyAuto(productId, limitNumber, "对话页")
                },
                onNegativeClick = {
                    StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "取消", reportMap)
                    it.safeDismiss(true)
                }
            ).showSafe(manager, "chat_limit_dialog")
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_alert_layout_with_title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the listeners and texts below, since they all go through binding.
        binding = DialogAlertLayoutWithTitleBinding.bind(view)
        (binding.negativeView).debounceClick {
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "明日再来")
            this.safeDismiss(true)
        }
        // These texts replace whatever the shared layout shows by default.
        binding.negativeView.text = getString(R.string.Come_Back_tomorrow)
        binding.positiveView.text = getString(R.string.Member_Rights_Unlimited_Chats)
        binding.title.text = com.allarel.dawn.aigc.base.utils.getString(R.string.Story_Dialogue_Frequency_exhaust)
        binding.descView.text = AppUtil.context.getString(
            R.string.Story_Dialogue_Frequency_exhaust_text2_147,
            arguments?.getString(KEY_NUM) ?: ""
        )
        // Without the parcelable argument the method returns here, leaving the positive button's
        // visibility unchanged and without a click listener.
        val chatId = arguments?.getParcelable<ChatOpenResp>(KEY_CHAT_ID) ?: return
        val isFreeChat = chatId.isRabbit()

        // The free-chat button is hidden for rabbit chats
        binding.positiveView.isVisible = !isFreeChat
        // The gap is hidden together with the positive button so no empty spacing remains beside
        // the negative one.
        binding.gap.isVisible = !isFreeChat

        binding.positiveView.debounceClick {
            this.safeDismiss(true)
            StatisticsUtil.clickEvent(PageIds.PAGE_ID_CHAT_ACTIVITY, "自由对话")
            // activity is read after the dismiss; if the fragment is already detached, nothing is
            // started.
            val activity = this.activity ?: return@debounceClick
            // Finishes the current chat screen before starting a fresh ChatActivity. It passes a
            // ChatRoleId that uses npcId for both values, or empty strings when npcId is null.
            activity.finish()
            val intent = Intent(activity, ChatActivity::class.java)
            intent.putExtra(
                "chat_id", ChatRoleId(
                    chatId.npcId ?: "",
                    chatId.npcId ?: ""
                )
            )
            activity.startActivity(intent)
        }
    }
}
