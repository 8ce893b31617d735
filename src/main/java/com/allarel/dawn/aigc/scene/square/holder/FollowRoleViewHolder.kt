/*
 * Binds one followed-role feed item into a list row: the publisher's avatar, nickname, level and
 * membership badge, plus the role's cover, name, intro and publish time. onBind stores the item in
 * followData and sets the click listeners again, so every handler acts on whichever item was bound
 * last. Clicks open the role profile, the publisher's user center, the level or medal web pages,
 * or a report page, and several also send a click event carrying npc_id and creator_id. Follow
 * toggles go through followViewModel.roleFollow, and handleFollowUIState writes the result back to
 * both the follow icon and followData.
 */
package com.allarel.dawn.aigc.scene.square.holder

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.TimeUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.databinding.FollowRoleViewHolderBinding
import com.allarel.dawn.aigc.scene.square.entity.RoleFollowData
import com.allarel.dawn.aigc.share.ReportParam

class FollowRoleViewHolder(val binding: FollowRoleViewHolderBinding) :
    BaseFollowViewHolder<RoleFollowData>(binding.root) {

    companion object {
        private const val TAG = "FollowRoleViewHolder"

        private const val MEMBER_NORMAL = 1
        private const val MEMBER_PREMIUM = 2
        private const val MEMBER_PREMIUM_PLUS = 3

        /**
         * Element names sent with click events on the new-follow page.
         */
        private const val ROLE_NAME = "角色名"
        private const val ROLE_CARD_IMG = "角色卡片"
        private const val AVATAR_NAME = "头像-用户名"
        private const val AVATAR_CLICK = "头像"
        private const val AUTHOR_NAME = "作者名称"
        private const val AUTHOR_LEVEL = "作者等级"
    }

    /**
     * Set on every bind and read by the click handlers and handleFollowUIState; while it is null,
     * handlers fall back to empty ids.
     */
    private var followData: RoleFollowData? = null

    override fun onBind(data: RoleFollowData, position: Int) {
        Logger.d(TAG, "onBind() position = $position")
        followData = data
        // A null URL is replaced by an empty string, and the same drawable serves as both
        // placeholder and error image.
        Glide.with(binding.avatar).load(data.publisherInfo?.avatarUrl ?: "")
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder_un_square)
            .error(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder_un_square)
            .into(binding.avatar)
        binding.tvNickname.text = data.publisherInfo?.nickname ?: ""
        // Null and empty userLevel both hide the level view; only a non-empty value reaches
        // setLevel.
        var hiddenLevel =
            TextUtils.isEmpty(data.publisherInfo?.userLevel ?: "")
        binding.lvTxt.visibility = if (hiddenLevel) View.GONE else View.VISIBLE
        if (!hiddenLevel) {
            data.publisherInfo?.userLevel?.let {
                binding.lvTxt.setLevel(it)
            }
        }

        // A null member counts as MEMBER_NORMAL and hides the badge; 2 shows the premium drawable,
        // and every other value, 3 or for example 5, shows the premium-plus drawable.
        val member = data.publisherInfo?.member ?: MEMBER_NORMAL
        if (member == MEMBER_NORMAL) {
            binding.imgMember.visibility = View.GONE
        } else {
            binding.imgMember.visibility = View.VISIBLE
            if (member == MEMBER_PREMIUM) {
                binding.imgMember.setImageResource(com.allarel.dawn.aigc.scene.square.R.drawable.gai_follow_priemium)
            } else {
                binding.imgMember.setImageResource(com.allarel.dawn.aigc.scene.square.R.drawable.gai_follow_priemium_plus)
            }
        }

        // This selected state is what onFollowClick later reads to choose between follow and
        // unfollow.
        val isFollow: Boolean = data.npcInfo?.follow ?: false
        binding.imgFollow.isSelected = isFollow
        // A missing timestamp is formatted as the current time.
        val publishTime = TimeUtil.gaiTime(
            data.publishTimestamp ?: System.currentTimeMillis()
        )
        binding.tvPublish.text =
            binding.root.context.getString(R.string.home_Following_tab_Character_time_730)
        // The role name fills both tvSignature and tvTitle; only tvSignature gets a listener, and
        // it opens the profile.
        binding.tvSignature.text = data.npcInfo?.npcName
        binding.tvTitle.text = data.npcInfo?.npcName
        binding.tvContent.text = data.npcInfo?.npcIntro ?: ""
        binding.tvPublisTime.text = "$publishTime"
        Glide.with(binding.imgCover)
            .load(data.npcInfo?.npcImageInfo?.url ?: "")
            .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder)
            .error(com.allarel.dawn.aigc.res.R.drawable.common_img_place_holder)
            .into(binding.imgCover)

        // The listeners capture no item and read followData only when clicked.
        binding.imgCover.doubleClick { onRoleCardClick(it) }
        binding.tvNickname.doubleClick { onNicknameClick(it) }
        binding.avatar.doubleClick { onAvatarClick(it) }
        binding.tvSignature.doubleClick { onRoleNameClick(it) }
        binding.imgFollow.doubleClick { onFollowClick(it) }
        binding.imgReport.doubleClick { onReportClick(it) }
        binding.lvTxt.doubleClick { onLevelClick(it) }
        binding.ivUserMedal.doubleClick { onUserMedalClick(it) }
    }

    private fun onRoleCardClick(view: View) {
        Logger.d(TAG, "onRootClick()")
        gotoProfile(true)
    }

    private fun onRoleNameClick(view: View) {
        Logger.d(TAG, "onRoleNameClick()")
        gotoProfile(false)
    }

    private fun onNicknameClick(view: View) {
        Logger.d(TAG, "onSignatureClick()")
        gotoUserCenter()
    }

    private fun onAvatarClick(view: View) {
        Logger.d(TAG, "onAvatarClick()")
        gotoUserCenter(true)
    }

    /**
     * Opens the web page keyed MY_LEVEL, then sends an author-level click with the role's npcId
     * and createUser, which are empty when missing.
     */
    private fun onLevelClick(view: View) {
        Logger.d(TAG, "onLevelClick()")
        AppUtil.jumpWeb("MY_LEVEL")
        val npcId = followData?.npcInfo?.npcId ?: ""
        val createUser = followData?.npcInfo?.createUser ?: ""
        val args: MutableMap<String, String> = mutableMapOf()
        args["npc_id"] = npcId
        args["creator_id"] = createUser
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_NEW_FOLLOW, AUTHOR_LEVEL, args)
    }

    private fun onUserMedalClick(view: View) {
        AppUtil.jumpWeb("MY_MEDAL")
    }

    /**
     * Does nothing unless both npcId and createUser are non-empty. The current state comes from
     * the icon's selected flag, not from followData. A selected icon asks for confirmation, and
     * only the confirm button calls roleFollow with false. With no fragment, no dialog appears and
     * nothing happens. An unselected icon follows at once. The icon itself changes only when
     * handleFollowUIState receives a matching success.
     */
    private fun onFollowClick(view: View) {
        Logger.d(TAG, "onFollowClick()")
        var npcId = followData?.npcInfo?.npcId ?: ""
        var createUser = followData?.npcInfo?.createUser ?: ""
        Logger.d(TAG, "onFollowClick() npcId = $npcId   createUser = $createUser")
        if (npcId.isEmpty() || createUser.isEmpty()) {
            return
        }
        var isFollow: Boolean = followData?.npcInfo?.follow ?: false
        if (binding.imgFollow.isSelected) {
            // Already following: confirm before unfollowing
            fragment?.let { hostFragment ->
                dialogTxtActionHor(
                    getString(R.string.GAIUserCenter_UnfollowRoleTip),
                    getString(R.string.GAIUserCenter_ConfirmUnfollow),
                    getString(R.string.GAIAlert_Action_Cancel),
                    {
                        followViewModel.roleFollow(npcId, false, createUser)
                        safeDismiss(it, true)
                    },
                    {
                        safeDismiss(it, true)
                    }
                ).show(hostFragment.childFragmentManager)
            }
        } else {
            followViewModel.roleFollow(npcId, true, createUser)
        }
    }

    /**
     * Needs both npcId and the publisher's ID; if either is empty, nothing opens and no event is
     * sent. The profile gets a BriefRole built from npcId alone. The event's creator_id comes from
     * npcInfo.createUser, not from the publisher ID checked here, and isCard chooses between the
     * card and name event names.
     */
    private fun gotoProfile(isCard: Boolean = false) {
        val npcId = followData?.npcInfo?.npcId ?: ""
        val createUser = followData?.publisherInfo?.publisherID ?: ""
        if (npcId.isEmpty()) {
            return
        }
        if (createUser.isEmpty()) {
            return
        }
        // The extras mark the profile as opened from the follow feed rather than from home.
        GAIRouter.build("/gai/scene/role_profile")
            .putExtra("brief_role", BriefRole(npcId = npcId))
            .putExtra("isHome", false)
            .putExtra("profile_from", "user_follow")
            .putExtra("utm_source", "首页-关注")
            .start()

        if (AccountManager.userInfo?.id ?: "" == createUser) {

        } else {

        }
        val creatorId = followData?.npcInfo?.createUser ?: ""
        val args: MutableMap<String, String> = mutableMapOf()
        args["npc_id"] = npcId
        args["creator_id"] = creatorId

        if (isCard) {
            StatisticsUtil.clickEvent(PageIds.PAGER_ID_NEW_FOLLOW, ROLE_CARD_IMG, args)
        } else {
            StatisticsUtil.clickEvent(PageIds.PAGER_ID_NEW_FOLLOW, ROLE_NAME, args)
        }
    }

    /**
     * Opens the publisher's user center through the one-argument overload, passing an empty string
     * when the ID is missing. It then sends an avatar-name click with the role's ids; unlike
     * gotoProfile, it checks no id first.
     */
    private fun gotoUserCenter(isAvatar: Boolean = false) {
        val createUser = followData?.publisherInfo?.publisherID?.toString() ?: ""
        gotoUserCenter(createUser)

        val npcId = followData?.npcInfo?.npcId ?: ""
        val creatorId = followData?.npcInfo?.createUser ?: ""
        val args: MutableMap<String, String> = mutableMapOf()
        args["npc_id"] = npcId
        args["creator_id"] = creatorId
        StatisticsUtil.clickEvent(PageIds.PAGER_ID_NEW_FOLLOW, AVATAR_NAME, args)
    }

    /**
     * Builds a report request for the role with targetType "10" and opens the common web page with
     * it; npcId is not checked, so a missing role gives an empty targetId.
     */
    private fun onReportClick(view: View) {
        Logger.d(TAG, "onReportClick()")
        val npcId = followData?.npcInfo?.npcId ?: ""
        val reportParam = ReportParam(
            type = "REPORT",
            targetType = "10",
            targetId = npcId
        )
        GAIRouter.build("/gai/login/web/common_web")
            .putExtra("requestParam", reportParam)
            .start()
    }

    /**
     * Calls the base handler first, then reacts only to Succeed states whose npcId matches this
     * row's role. An actionType of 1 means followed and any other value means not followed; for
     * example, a Succeed with npcId "a" and actionType 0, on the row for "a", clears the icon and
     * sets follow to false. Writing into followData keeps the flag right if the same data object
     * is bound again.
     */
    override fun handleFollowUIState(state: RoleFollowState) {
        super.handleFollowUIState(state)
        Logger.d(TAG, "handleFollowUIState()")
        val npcId = followData?.npcInfo?.npcId ?: ""
        when (state) {
            is RoleFollowState.Succeed -> {
                if (state.npcId == npcId) {
                    val follow = state.actionType == 1
                    binding.imgFollow.isSelected = follow
                    followData?.npcInfo?.follow = follow
                }
            }

            else -> {}
        }
    }
}
