/*
 * Binds one RoleFollowData item into a story card in the follow feed and wires its clicks. onBind
 * stores the item in followData, fills the avatar, texts, goal row and badge, then adjusts a
 * background height once the description has laid out. The avatar and nickname open the role
 * profile and the chat area opens a story chat; both handlers read followData when clicked, so
 * they act on whichever item was bound last.
 */
package com.allarel.dawn.aigc.scene.square.holder

import android.view.View
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.databinding.FollowStoryViewHolderBinding
import com.allarel.dawn.aigc.scene.square.entity.RoleFollowData

class FollowStroyViewHolder(val binding: FollowStoryViewHolderBinding) : BaseFollowViewHolder<RoleFollowData>(binding.root) {

    companion object {
        private const val TAG = "FollowStroyViewHolder"
        private const val START_CHAT = "故事聊天"
        private const val CHAT_PAGE_NAME = "对话页"
    }

    /**
     * Null until the first onBind; initBadge and both click handlers read it.
     */
    private var followData: RoleFollowData? = null

    private fun initBadge() {
        Logger.d(TAG, "initBadge()")
        // Hidden first so a recycled holder never keeps the previous item's badge; it stays hidden
        // when publisherInfo is null.
        binding.ivBadge.isVisible = false
        followData?.publisherInfo?.let { publisherInfo ->
            if (publisherInfo.npcDecorations.isNullOrEmpty()) {
                binding.ivBadge.isVisible = false
            } else {
                // Picks the first decoration with type 0 and subType 1, which is null when none
                // matches.
                val badge = publisherInfo.npcDecorations?.find { it.type == 0 && it.subType == 1 }
                binding.ivBadge.setBadge(badge)
            }
        }
    }


    override fun onBind(data: RoleFollowData, position: Int) {
        Logger.d(TAG, "onBind() position = $position")
        // Must be set before initBadge below, which reads followData rather than data.
        followData = data
        Glide.with(binding.avatar)
            .load(data.publisherInfo?.avatarUrl.orEmpty())
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder_un_square)
            .error(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder_un_square)
            .into(binding.avatar)
        binding.tvNickname.text = data.publisherInfo?.nickname.orEmpty()

        // A missing timestamp falls back to the current time, so the card shows the time of
        // binding.
        val publishTimestamp: Long = data.publishTimestamp ?: System.currentTimeMillis()
        val time: String = TimeUtil.gaiTime(publishTimestamp)
        // tvPublish gets a fixed resource string, while the formatted time goes to tvPublisTime.
        binding.tvPublish.text = binding.root.context.getString(com.allarel.dawn.aigc.base.R.string.home_Following_tab_Story_time_730)
        binding.tvStoryName.text = data.storyInfo?.title.orEmpty()
        binding.descView.text = data.storyInfo?.content.orEmpty()
        binding.tvPublisTime.text = time.toString()
        binding.imgNew.isVisible = data.storyInfo?.isNew == true
        Logger.d(TAG, "handleStoryUIState: ${data.storyInfo?.firstStageGoal}")
        // The goal row shows only for a non-empty goal; null and "" both hide it.
        binding.rlTarget.isVisible = !data.storyInfo?.firstStageGoal.isNullOrEmpty()
        binding.tvTarget.text = data.storyInfo?.firstStageGoal.orEmpty()
        // Listeners are replaced on every bind, so each holder keeps one set.
        binding.avatar.doubleClick {
            onAvatarClick(it)
        }
        binding.tvNickname.doubleClick {
            onAvatarClick(it)
        }
        binding.chatView.doubleClick {
            onChatClick(it)
        }

        initBadge()

        // Posted so lineCount is read after the text is laid out; before layout it is 0.
        binding.descView.post {
            // For example, 1 or 2 lines give 108dp and 3 lines give 126dp; any other count leaves
            // the height from the previous bind.
            if (binding.descView.lineCount  == 1 || binding.descView.lineCount  == 2) {
                binding.vTopBg.layoutParams?.height = 108.dp
            }
            if (binding.descView.lineCount  == 3) {
                binding.vTopBg.layoutParams?.height = 126.dp
            }
            binding.vTopBg.requestLayout() // 必须触发布局刷新
        }
    }

    private fun onAvatarClick(view: View) {
        Logger.d(TAG, "onAvatarClick()")
        val npcId: String = followData?.storyInfo?.npcId.orEmpty()
        val publisherId = followData?.publisherInfo?.publisherID
        val subscribe: Boolean = npcId.isNotEmpty() && publisherId != null && publisherId.isNotEmpty()
        // True only when the signed-in user's id equals publisherId; a null publisherId never
        // matches.
        val isHome: Boolean = AccountManager.userInfo?.id.orEmpty() == publisherId
        val source = "user_follow"
        GAIRouter.build("/gai/scene/role_profile")
            .putExtra("brief_role", BriefRole(npcId = npcId))
            .putExtra("isHome", isHome)
            .putExtra("profile_from", source)
            .putExtra("utm_source", "首页-关注")
            .start()
    }

    private fun onChatClick(view: View) {
        Logger.d(TAG, "onChatClick()")
        val npcId: String = followData?.storyInfo?.npcId.orEmpty()
        val storyId: String = followData?.storyInfo?.storyId.orEmpty()
        // Missing story or npc ids are passed as empty strings.
        GAIRouter.build("/gai/scene/chat")
            .putExtra("chat_id", ChatRoleId(storyId = storyId, npcId = npcId))
            .putExtra("utm_source", "首页-关注")
            .start()

        // The click statistic is sent after navigation starts and carries the same npc and story
        // ids.
        val extras = mutableMapOf<String, String>()
        extras["npc_id"] = npcId
        extras["story_id"] = storyId
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_NEW_FOLLOW,"故事聊天", extras)
    }

}
