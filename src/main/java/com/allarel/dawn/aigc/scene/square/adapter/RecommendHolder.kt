/*
 * Binds one role card in the recommendation feed: its cover, name, creator, follow state and
 * medal, plus a horizontal strip of up to five stories. bind stores the Role in the root view's
 * tag, and the click handlers, the story-strip release listener and goChat read it back from
 * there. Dragging the strip past its end drives setMoreText, which vibrates once when the pull
 * threshold is first reached; releasing opens the full story list, but only when more than five
 * stories exist. Video playback, visibility and page-selection calls are forwarded to
 * MicroVideoModule. The cover is reloaded only when its resized URL changes, and it is cleared on
 * detach.
 */
package com.allarel.dawn.aigc.scene.square.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.clearGlade
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getMedalIcon
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.utils.load2
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.tab.TabInteractUtil
import com.allarel.dawn.aigc.media.exo.GAIExoplayer
import com.allarel.dawn.aigc.role.Role
import com.allarel.dawn.aigc.role.brief
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.SqRecommendItemBinding
import com.allarel.dawn.aigc.scene.square.module.microvideo.MicroVideoModule
import com.allarel.dawn.aigc.scene.square.ui.SquareRecommendFragment
import com.allarel.dawn.aigc.scene.square.ui.StoryListDialog
import com.allarel.dawn.aigc.personal.viewholder.RoleHorizontalView
import com.allarel.dawn.aigc.scene.square.view.StoryDecoration
import com.allarel.dawn.aigc.scene.square.view.StoryTailView

private const val TAG = "RecommendHolder"

/**
 * Bottom margin for introView: 6dp when the role has stories and 20dp when it has none, applied at
 * the end of bind.
 */
private val descBottomStory = getDp(6)
private val descBottomNoStory = getDp(20)

class RecommendHolder(
    private val fragment: SquareRecommendFragment,
    private val binding: SqRecommendItemBinding,
    private val simpleGAIPlayer: GAIExoplayer
) : RecyclerView.ViewHolder(binding.root), IVisibleControl {
    // Although lazy, it is created while the holder is constructed, because init sets its binding
    // and calls onCreate.
    val microVideoModule by lazy {
        MicroVideoModule()
    }

    private val storyAdapter: RecommendStoryAdapter

    init {
        // Makes the story strip settle on a single item after each fling.
        PagerSnapHelper().attachToRecyclerView(binding.storyListView)
        storyAdapter = RecommendStoryAdapter()
        binding.storyListView.adapter = storyAdapter
        // Drag events pass the reach flag and distance to setMoreText. Release acts only when
        // tvMore is visible, which bind allows only for more than five stories.
        binding.osl.setOnReleaseListener(object : RoleHorizontalView.OnReleaseListener {
            override fun onDrag(reach: Boolean, deltaX: Float) {
                setMoreText(reach, deltaX)
            }

            override fun onRelease() {
                if (binding.tvMore.visibility == View.VISIBLE) {
                    // The tag is empty until bind runs, so a release before the first bind does
                    // nothing.
                    val role = binding.root.tag as? Role ?: return
                    StatisticsUtil.clickEvent(
                        fragment,
                        "故事查看更多",
                        mutableMapOf("npc_id" to role.npcId),
                    )
                    role.stories?.let {
                        StoryListDialog().show(
                            ArrayList(it), false, fragment.childFragmentManager
                        )
                    }
                }
            }
        })
        binding.storyListView.addItemDecoration(StoryDecoration())

        // The handler is ignored while TabInteractUtil.isTabClick is set. Otherwise it reports the
        // click and opens the role profile, passing a brief copy of the bound Role.
        binding.root.doubleClick { it ->
            if (TabInteractUtil.isTabClick) {
                return@doubleClick
            }
            TabInteractUtil.setRecommentClick(it)
            val briefRole = (it.tag as Role).brief()
            StatisticsUtil.clickEvent(
                fragment,
                "进入角色详情",
                mutableMapOf("npc_id" to briefRole.npcId),
            )
            GAIRouter.build("/gai/scene/role_profile").putExtra("brief_role", briefRole)
                .putExtra("profile_from", "recommend").start()
        }
        binding.createArea.doubleClick {
            goCreator()
        }
        binding.actionView.doubleClick {
            goChat()
        }
        binding.actionChat.doubleClick {
            goChat()
        }
        binding.actionFollow.doubleClick {
            // The button's tag holds the Boolean follow state set by updateFollow, so the inverted
            // value asks the fragment to toggle it.
            val role = binding.root.tag as Role
            fragment.onFollowClick(
                role.npcId, !(it.tag as Boolean), role.createUser ?: ""
            )
        }
        // The module receives the item binding before onCreate, which attaches it to
        // moduleContainer.
        microVideoModule.itemBinding = binding
        microVideoModule.onCreate(binding.root.context, binding.moduleContainer)
        binding.medalView.debounceClick {
            AppUtil.jumpWeb("MY_MEDAL")
        }
    }

    private var data: Role? = null
    // The last resized URL handed to load2. clearGlade resets it so that the next loadImg reloads
    // even an unchanged URL.
    private var lastGlideUrl: String? = ""
    private var curPos: Int = -1

    // Uses the first frame of the dynamic style only when both dynamic fields are non-empty;
    // otherwise it uses stylesUrl. For example, a dynamic URL with an empty first frame falls back
    // to stylesUrl.
    private fun getCover(role: Role?): String? {
        if (role?.dynamicStylesUrl.isNullOrEmpty().not() && role?.dynamicFistFrame.isNullOrEmpty()
                .not()
        ) {
            return role?.dynamicFistFrame
        }
        return role?.stylesUrl
    }

    private fun goChat() {
        val role = binding.root.tag as? Role ?: return
        val storyId = role.storyId
        // Prefer the first DeepSeek-capable story when the role actually has it
        val storyIdForDeepSeek = role.supportDeepSeekStoryIdList?.firstOrNull()
        val storyForDeepSeek = role.stories?.find {
            it.storyId == storyIdForDeepSeek
        }
        // Falls back to the role's own storyId when the supported list is empty or its first id is
        // not among the role's stories. With list ["b"] and stories a and b, "b" is used; with
        // list ["c"], storyId is used.
        val useStoryId = if (storyIdForDeepSeek.isNullOrEmpty() || storyForDeepSeek == null) {
            storyId
        } else {
            storyIdForDeepSeek
        }

        StatisticsUtil.clickEvent(
            fragment, "自由聊天", mutableMapOf("npc_id" to role.npcId)
        )
        GAIRouter.build("/gai/scene/chat")
            .putExtra("chat_id", ChatRoleId(useStoryId, role.npcId)).start()
    }

    private fun goCreator() {
        val user = binding.createArea.tag as? String
        // With no creator id stored by bind, no navigation happens.
        if (user.isNullOrEmpty()) return
        var userInfo = UserInfo(
            id = user
        )
        GAIRouter.build("/gai/personal/personal_activity")
            .putExtra("user_info_key", userInfo)
            .start()
    }

    private fun loadImg(role: Role?) {
        if (role == null) return
        // The cover is requested at the full screen width.
        val resizeImageUrl =
            AppUtil.getResizeImageUrl(getCover(role), ScreenUtil.getScreenWidth(AppUtil.context), 90)
        // The image is reloaded only when the URL differs, so repeated attach or bind calls with
        // the same cover cost nothing.
        if (resizeImageUrl != lastGlideUrl) {
            clearGlade()
            lastGlideUrl = resizeImageUrl
            binding.coverView.load2(resizeImageUrl)
        }
    }

    // The reach value from the previous drag event. Vibration fires only on a false to true
    // change, and bind resets the value for each recycled card.
    private var preState = false
    private fun setMoreText(reach: Boolean, deltaX: Float) {
        // The adapter caps itemCount at five, so this targets the last shown story. If that view
        // is not laid out, findViewByPosition returns null and nothing changes.
        binding.storyListView.adapter?.itemCount?.takeIf { it > 0 }?.let {
            val viewHolder =
                (binding.storyListView.layoutManager as LinearLayoutManager).findViewByPosition(it - 1)
            viewHolder?.let { it1 ->
                val moreView = it1.findViewById<StoryTailView>(R.id.more_view)
                moreView.setState(reach)
                if (reach && preState != reach) {
                    triggerVibration()
                }
                preState = reach
                moreView.visibility = if (reach) View.INVISIBLE else View.VISIBLE
                // While reached, each drag event shifts the tail further by minus deltaX. Once the
                // pull drops back below the threshold, the offset returns to 0.
                moreView.translationX = if (reach) moreView.translationX - deltaX else 0f
            }
        }
    }

    private fun triggerVibration() {
        val vibrator = AppUtil.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 and above use a 10 ms one-shot effect at amplitude 1. Older versions use the
        // duration-only call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(
                VibrationEffect.createOneShot(10, 1)
            )
        } else {
            vibrator.vibrate(10)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(role: Role, position: Int) {
        preState = false
        data = role
        loadImg(role)
        binding.introView.text = role.npcIntro?.trim()
        binding.root.tag = role
        val userBadge = role.userBadge
        if (userBadge.isNullOrEmpty()) {
            binding.medalView.visibility = View.GONE
        } else {
            val icon = getMedalIcon(userBadge)
            // getMedalIcon returns 0 when no icon matches, and the view is hidden.
            // setBackgroundResource(0) then clears the background.
            binding.medalView.visibility = if (icon != 0) View.VISIBLE else View.GONE
            binding.medalView.setBackgroundResource(icon)
        }
        updateFollow(role.followCount, role.followStatus)
        microVideoModule.onBind(role.dynamicStylesUrl, position)
        // Autosize is turned off and the size fixed at 19dp before new text is set, so a name
        // shrunk for a previous role does not carry over to this recycled view.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(
            binding.nameView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
        ) // 重置自动尺寸
        binding.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19f) // 设置初始尺寸
        binding.nameView.text = role.npcName
        binding.createName.text = role.nickname
        // After layout, uniform autosize is enabled between 13 and 19dp in steps of 2, so long
        // names shrink to fit.
        binding.nameView.post {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                binding.nameView, 13, 19, 2, TypedValue.COMPLEX_UNIT_DIP
            )
        }
        binding.fansView.text = role.followCount.format()
        binding.createAvatar.load(role.userImgUrl)
        val hasStories = !role.stories.isNullOrEmpty()
        // A role without stories shows actionView; a role with stories shows actionChat and the
        // strip instead.
        binding.actionView.visibility = if (!hasStories) View.VISIBLE else View.GONE
        binding.actionChat.visibility = if (hasStories) View.VISIBLE else View.GONE
        binding.storyListView.visibility = if (hasStories) View.VISIBLE else View.GONE
        // Resets the strip to its first story for the newly bound role.
        binding.storyListView.scrollToPosition(0)
        binding.createArea.tag = role.createUser
        role.stories?.let {
            storyAdapter.setData(role, it)
        }
        binding.storyListView.invalidateItemDecorations()

        // Both showMore and the tvMore check mean more than five stories. For example, six stories
        // show five cards, the tail on the fifth card, and tvMore.
        binding.osl.showMore(storyAdapter.showMore())
        binding.tvMore.visibility = if ((role.stories?.size ?: 0) > 5) View.VISIBLE else View.GONE

        var params = binding.introView.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = if ((role.stories?.isNotEmpty() == true)) descBottomStory else descBottomNoStory
        binding.introView.setLayoutParams(params)
    }

    // Frees the cover image and forgets the URL, so loadImg loads it again later.
    fun clearGlade() {
        binding.coverView.clearGlade()
        lastGlideUrl = ""
    }

    fun onPageSelected(position: Int) {
        Logger.d(TAG, "onPageSelected: $position")
        if (position != curPos) {
            curPos = position
        }
        microVideoModule.onPageSelected(position)
    }

    // Reloads the cover from the bound Role, because detaching cleared it.
    fun onViewAttachedToWindow() {
        microVideoModule.onViewAttachedToWindow(position)
        loadImg(data)
    }

    fun onViewDetachedFromWindow() {
        microVideoModule.onViewDetachedFromWindow(position)
        clearGlade()
    }

    // Resumes the module when the card becomes visible and pauses it when hidden.
    override fun setVisible(isVisible: Boolean) {
        Logger.d(TAG, "isVisible = $isVisible")
        if (isVisible) {
            microVideoModule.onResume()
        } else {
            microVideoModule.onPause()
        }
    }
    fun unPageSelected() {
        microVideoModule.unPageSelected()
    }

    // A follow value of 1 means followed. The Boolean tag is read by the follow click handler.
    fun updateFollow(count: Int, follow: Int) {
        val followed: Boolean = follow == 1
        val resId = if (followed) R.drawable.sq_recommend_followed else R.drawable.sq_recommend_follow
        binding.actionFollow.setImageResource(resId)
        binding.actionFollow.tag = followed
        binding.fansView.text = count.format()
    }
}
