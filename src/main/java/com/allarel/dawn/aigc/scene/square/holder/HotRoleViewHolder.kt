/*
 * Binds a QueryHomePageNpsBean into a role card with a cover image, name, intro, follow count,
 * creator avatar, up to four description tags and a follow button. onBind stores the bean in
 * followData, and the click handlers and follow-state callback read the card's npcId and creator
 * from it, so they only act after a bind. Following goes straight to followViewModel.roleFollow,
 * while unfollowing waits for a confirmation dialog. A Succeed state with a matching npcId comes
 * back through handleFollowUIState into setFollowInfo, which updates followData and restyles
 * tvFollow. Tags are trimmed after layout so that only the ones that fit in one row stay visible.
 */
package com.allarel.dawn.aigc.scene.square.holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.HotRoleViewHolderBinding
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import kotlinx.coroutines.Job
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR

class HotRoleViewHolder(val binding: HotRoleViewHolderBinding) :
    BaseFollowViewHolder<QueryHomePageNpsBean>(binding.root) {

    companion object {
        private const val TAG = "HotRoleViewHolder"
        /**
         * Event names passed to StatisticsUtil.clickEvent under PageIds.PAGER_ID_NEW_FOLLOW; other
         * code may match on these literals, so keep them unchanged.
         */
        private const val ROLE_CARD = "角色卡片"
        private const val ROLE_CARD_FOLLOW = "关注"
        private const val ROLE_CARD_UN_FOLLOW = "取消关注"
        private const val AVATAR_NAME = "头像-用户名"
        /**
         * Only npcDescLabel entries whose labelType equals this value become tags in onBind.
         */
        private const val NPC_DESCRIPTION_LABEL = "npcDescriptionLabel" //角色介绍标签
    }

    private var followJob: Job? = null
    /**
     * Set in onBind and null before that; the handlers fall back to empty ids and usually return
     * early when it is null.
     */
    private var followData: QueryHomePageNpsBean? = null

    private fun initTabCloud(topicInfoList: List<String>) {
        Logger.d(TAG, "initTabCloud()")
        // Holders are rebound, so tags from a previous bean must be cleared before new ones are
        // added.
        binding.tagView.removeAllViews()
        topicInfoList.forEachIndexed { index, text ->
            if (index < 4) {
                // Passing binding.root as the parent with attachToRoot false gives the child
                // layout params without attaching it; it is added to tagView below.
                val childView = LayoutInflater.from(AppUtil.context)
                    .inflate(R.layout.profile_tag_layout, binding.root, false)
                childView?.let {
                    it.findViewById<TextView>(R.id.tag_text).setText(text)
                    binding.tagView.addView(it)
                }
            }
            Logger.d(TAG, text)
        }
        // Posted so that tagView has been laid out and has a real width; run at once, the width
        // could still be 0 and every tag would be hidden.
        binding.tagView.post {
            showOnlyFittingChildren(binding.tagView)
        }
    }

    //头像点击
    fun onAvatarClick(view: View) {
        Logger.d(TAG, "onAvatarClick()")
        // With no bound data, an empty user id is passed to gotoUserCenter.
        val createUser = followData?.createUser ?: ""
        gotoUserCenter(createUser)
        StatisticsUtil.clickEvent(
            PageIds.PAGER_ID_NEW_FOLLOW,
            AVATAR_NAME,
            mutableMapOf("npc_id" to (followData?.npcId ?: ""))
        )
    }

    //关注按钮点击
    fun onFollowClick(view: View) {
        Logger.d(TAG, "onFollowClick()")
        val observeNpcId = followData?.npcId ?: return
        val createUser = followData?.createUser ?: ""
        // The action needs both the role id and its creator; if either is missing, nothing happens
        // and no event is logged.
        if (observeNpcId.isEmpty() || createUser.isEmpty()) return
        val eventMap = mutableMapOf<String, String>("npc_id" to observeNpcId)
        // The selected state stands for "currently followed"; onBind, setFollowInfo and
        // onViewAttachedToWindow keep it in sync.
        if (binding.tvFollow.isSelected) {
            // The dialog appears only while a fragment is available, but the unfollow event below
            // is logged either way, before the user confirms.
            fragment?.let { fragment ->
                dialogTxtActionHor(
                    getString(BaseR.string.GAIUserCenter_UnfollowRoleTip),
                    getString(BaseR.string.GAIUserCenter_ConfirmUnfollow),
                    getString(BaseR.string.GAIAlert_Action_Cancel),
                    {
                        // The UI is not changed here; it updates only when the Succeed state
                        // reaches handleFollowUIState.
                        followViewModel.roleFollow(observeNpcId, false, createUser)
                        it.safeDismiss(true)
                    },
                    {
                        it.safeDismiss(true)
                    }
                ).show(fragment.childFragmentManager)
            }
            StatisticsUtil.clickEvent(PageIds.PAGER_ID_NEW_FOLLOW, ROLE_CARD_UN_FOLLOW, eventMap)
        } else {
            // Following needs no confirmation and, like unfollowing, updates the UI only via
            // handleFollowUIState.
            followViewModel.roleFollow(observeNpcId, true, createUser)
            StatisticsUtil.clickEvent(PageIds.PAGER_ID_NEW_FOLLOW, ROLE_CARD_FOLLOW, eventMap)
        }
    }

    //卡片点击
    fun onRootClick(view: View) {
        Logger.d(TAG, "onRootClick()")
        val npcId = followData?.npcId ?: ""
        // With no npcId there is nothing to open, so no navigation and no event.
        if (npcId.isEmpty()) return
        GAIRouter.build("/gai/scene/role_profile")
            .putExtra(
                "brief_role", BriefRole(npcId = npcId)
            )
            .putExtra("isHome", false)
            .putExtra("profile_from", "user_follow")
            .start()
        StatisticsUtil.clickEvent(
            PageIds.PAGER_ID_NEW_FOLLOW, ROLE_CARD, mutableMapOf("npc_id" to npcId)
        )
    }


    /**
     * 设置关注信息
     */
    @SuppressLint("SetTextI18n")
    private fun setFollowInfo(followStatus: Int, followCount: Int) {
        // Only status 1 counts as followed; any other value is treated as not followed.
        val isFollow = followStatus == 1
        Logger.d(TAG, "setFollowInfo() isFollow = ${isFollow}")
        followData?.followStatus = followStatus
        followData?.also {
            // The displayed count is the bean's own count stepped by one, e.g. 10 becomes 11 on
            // follow or 9 on unfollow; writing it back into the bean keeps a later rebind
            // consistent.
            if (isFollow) it.followCount++ else it.followCount--
            binding.tvCollection.text = it.followCount.format()
        }
        binding.tvFollow.isSelected = isFollow
        if (isFollow) {
            binding.tvFollow.text = getString(BaseR.string.Bounty_Reward_FollowCell_150)
            binding.tvFollow.isSelected = true
            binding.tvFollow.setTextColor(getColor(ResR.color.color_666666))
        } else {
            binding.tvFollow.text = getString(BaseR.string.Bounty_Reward_follow_150)
            binding.tvFollow.isSelected = false
            binding.tvFollow.setTextColor(getColor(ResR.color.color_222222))
        }
    }

    /**
     * Counts the leading non-GONE children whose measured width plus horizontal margins fit the
     * inner width, stopping at the first that overflows. For example, a width of 300 with children
     * of 120, 120 and 100 gives 2. The children must already be measured.
     */
    fun calculateVisibleItemCount(flexbox: LinearLayout, npcDescLabeTitles: List<String>): Int {
        val totalFlexboxWidth = flexbox.width - flexbox.paddingLeft - flexbox.paddingRight
        var totalWidth = 0
        var visibleItemCount = 0
        for (i in 0 until flexbox.childCount) {
            val child = flexbox.getChildAt(i)
            if (child.visibility == View.GONE) continue
            val tagText = child.findViewById<TextView>(R.id.tag_text)
            val text = tagText?.let {
                Logger.d(TAG, "child = ${tagText.text}    title = ${npcDescLabeTitles.getOrNull(i)}")
                // This match against npcDescLabeTitles only feeds the log line below and does not
                // affect the count.
                if (tagText.text?.toString()?.equals(npcDescLabeTitles.getOrNull(i)) == true) {
                    true
                } else {
                    false
                }
            } ?: false
            val layoutParams = child.layoutParams as ViewGroup.MarginLayoutParams
            val childWidth = child.measuredWidth + layoutParams.leftMargin + layoutParams.rightMargin
            Logger.d(
                TAG,
                "childWidth = $childWidth    totalWidth = $totalWidth    availableWidth = ${totalFlexboxWidth}    isSameLength = $text"
            )
            if (totalWidth + childWidth > totalFlexboxWidth) {
                break
            }

            totalWidth += childWidth
            visibleItemCount++
        }
        return visibleItemCount
    }

    /**
     * The base handling runs first; after that, only a Succeed state for this card's npcId changes
     * the button, so results for other roles are ignored.
     */
    override fun handleFollowUIState(state: RoleFollowState) {
        super.handleFollowUIState(state)
        val observeNpcId = followData?.npcId ?: ""
        when (state) {
            is RoleFollowState.Succeed -> {
                if (state.npcId == observeNpcId) {
                    setFollowInfo(state.actionType, state.followCount)
                }
            }

            else -> {}
        }
    }

    /**
     * Rebuilds the button from followData each time the view is attached, using different string
     * resources from onBind; unbound data shows as not followed.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        val isFollow = followData?.followStatus == 1
        binding.tvFollow.isSelected = isFollow
        if (isFollow) {
            binding.tvFollow.text = getString(BaseR.string.home_Following_tab_button_02_730)
            binding.tvFollow.setTextColor(getColor(ResR.color.color_666666))
        } else {
            binding.tvFollow.text = getString(BaseR.string.home_Following_tab_button_01_730)
            binding.tvFollow.setTextColor(getColor(ResR.color.color_222222))
        }
    }

    /**
     * Measures each child without constraints and keeps it if it still fits the running total,
     * without stopping at a miss. For example, a width of 300 with children of 150, 200 and 100
     * shows the 150 and 100 tags and hides the 200 one.
     */
    fun showOnlyFittingChildren(linearLayout: LinearLayout) {
        val containerWidth = linearLayout.width - linearLayout.paddingStart - linearLayout.paddingEnd
        val count = linearLayout.childCount
        var totalWidth = 0

        for (i in 0 until count) {
            val child = linearLayout.getChildAt(i)

            // 确保 child 已经被测量
            child.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val childWidth =
                child.measuredWidth + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart
                    ?: 0) + ((child.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                    ?: 0)

            // An exact fit counts as fitting, and only the widths of visible children are added to
            // the total.
            if (totalWidth + childWidth <= containerWidth) {
                totalWidth += childWidth
                child.visibility = View.VISIBLE
            } else {
                child.visibility = View.GONE
            }
        }
    }

    override fun onBind(data: QueryHomePageNpsBean, position: Int) {
        Logger.d(TAG, "onBind() position = $position")
        // Stored first, because every handler and the follow callback read the current bean from
        // here.
        followData = data
        // The same placeholder drawable is used while loading and on failure.
        Glide.with(binding.img).load(data.profileUrl ?: "")
            .placeholder(ResR.drawable.common_img_place_holder_un_square)
            .error(ResR.drawable.common_img_place_holder_un_square)
            .into(binding.img)
        binding.roleName.text = data.npcName ?: ""
        binding.tvNpcIntroduction.text = data.npcIntro ?: ""
        binding.tvCollection.text = data.followCount.format()
        Glide.with(binding.imgAuthor).load(data.userImgUrl)
            .placeholder(ResR.drawable.common_img_place_holder_un_square)
            .error(ResR.drawable.common_img_place_holder_un_square)
            .into(binding.imgAuthor)
        val tags = mutableListOf<String>()
        // Labels are filtered by type, so a bean with labels of other types only still ends up
        // with no tags.
        if (!data.npcDescLabel.isNullOrEmpty()
        ) {
            for (tag in data.npcDescLabel!!) {
                if (NPC_DESCRIPTION_LABEL == tag.labelType) {
                    tags.add(tag.npcLabelTitle)
                }
            }
        }
        // An empty tag list hides tagView without clearing it; the old children stay in the hidden
        // view until initTabCloud runs again.
        if (tags.isEmpty()) {
            binding.tagView.visibility = View.GONE
        } else {
            binding.tagView.visibility = View.VISIBLE
            initTabCloud(tags)
        }
        // Same styling as setFollowInfo, without touching the count.
        val isFollow = data.followStatus == 1
        binding.tvFollow.isSelected = isFollow
        if (isFollow) {
            binding.tvFollow.text = getString(BaseR.string.Bounty_Reward_FollowCell_150)
            binding.tvFollow.setTextColor(getColor(ResR.color.color_666666))
        } else {
            binding.tvFollow.text = getString(BaseR.string.Bounty_Reward_follow_150)
            binding.tvFollow.setTextColor(getColor(ResR.color.color_222222))
        }
        // Listeners are set again on every bind and resolve ids through followData, so a rebound
        // holder acts on its new bean. Both the avatar and the author name open the creator's
        // page, and only the cover image opens the role profile.
        binding.imgAuthor.doubleClick { onAvatarClick(it) }
        binding.tvAuthor.doubleClick { onAvatarClick(it) }
        binding.tvFollow.doubleClick { onFollowClick(it) }
        binding.img.doubleClick { onRootClick(it) }
    }


}
