/*
 * Chat screen title bar that inflates its own binding and relies on the host Activity being a
 * ViewModelStoreOwner, a LifecycleOwner and a ChatActivity. Intimacy reaches the heart view from
 * three places: setData, the ChatViewModel list state and the MessageViewModel change flow. Each
 * one draws it through setIntimacy as the value plus value/100. Tapping the intimacy icon asks
 * ChatViewModel for level data, and mgmInfoState then opens the level dialog using the avatar,
 * cover and name cached by setData. initData must run before any intimacy click or change, because
 * npcId is lateinit.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.base.utils.showToastCenter
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.role.IntiListResp
import com.allarel.dawn.aigc.scene.chat.ChatActivity
import com.allarel.dawn.aigc.scene.chat.databinding.ChatLayoutTitleBinding
import com.allarel.dawn.aigc.scene.chat.entity.IntiListState
import com.allarel.dawn.aigc.scene.chat.entity.MgmInfoState
import com.allarel.dawn.aigc.scene.chat.http.ChatOpenResp
import com.allarel.dawn.aigc.scene.chat.http.cover
import com.allarel.dawn.aigc.scene.chat.http.getRoleAvatar
import com.allarel.dawn.aigc.scene.chat.http.getRoleName
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode
import com.allarel.dawn.aigc.scene.chat.vm.ChatViewModel
import com.allarel.dawn.aigc.scene.chat.vm.MessageViewModel
import com.allarel.dawn.aigc.res.R as ResR
import com.allarel.dawn.aigc.scene.chat.R as ChatR

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * 聊天页面标题栏布局
 */
class ChatTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {
    /**
     * Passing this as the parent attaches the inflated views directly to this bar.
     */
    private val binding: ChatLayoutTitleBinding = ChatLayoutTitleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so the cast runs on first use; the Activity-scoped provider gives the same
     * ChatViewModel the rest of the activity uses.
     */
    private val chatVM: ChatViewModel by lazy {
        ViewModelProvider(context as ViewModelStoreOwner)[ChatViewModel::class.java]
    }

    init {
        binding.intimacyImg.debounceClick {
            onIntimacyClick()
        }
        // The click logs and goes back only when ChatActivity has a fragment with chatInfo;
        // otherwise it does nothing, and null ids are logged as "".
        binding.cancelView.debounceClick {
            (context as? ChatActivity)?.run {
                fragment()?.run {
                    chatInfo()?.run {
                        StatisticsUtil.clickEvent(
                            PageIds.PAGE_ID_CHAT_ACTIVITY, "取消", mutableMapOf(
                                "npc_id" to (this.npcId ?: ""),
                                "story_id" to (this.storyId ?: ""),
                                "dialogue_id" to (this.dialogueId ?: "")
                            )
                        )
                        onBackPressed()
                    }
                }
            }
        }
        // story_mode is whatever initData last set, false by default.
        binding.moreView.debounceClick {
            ChatMoreDialog().also { dialog ->
                dialog.arguments = Bundle().also { bundle ->
                    bundle.putBoolean("story_mode", storyMode)
                }
                val activity = context as? AppCompatActivity
                if (activity != null) {
                    dialog.showSafe(activity.supportFragmentManager, "SendEditWriteSelectorDialog")
                }
            }
        }
        // Nothing happens before setData, because the root tag is still unset and the cast yields
        // null; the Boolean in profileBg's tag becomes isHome.
        binding.profileBg.doubleClick {
            (binding.root.tag as? ChatOpenResp)?.run {
                GAIRouter.build("/gai/scene/role_profile")
                    .putExtra("brief_role", this.toBriefRole())
                    .putExtra("isHome", it.tag as Boolean)
                    .putExtra("profile_from", "chat")
                    .start(context)
            }
        }
        setBackgroundResource(ChatR.drawable.chat_title_bar_default)
        (context as LifecycleOwner).lifecycleScope.launch {
            // Every list state is handled for as long as the host's lifecycleScope lives.
            chatVM.intiListState.collect { ret ->
                onIntiListRet(ret)
            }
        }
        (context as LifecycleOwner).lifecycleScope.launch {
            // If the host is not an AppCompatActivity, getVm is null and no change updates are
            // ever collected.
            val viewModel = getVm() ?: return@launch
            val changeState = viewModel.intimacyChangeState ?: return@launch
            changeState.collect { ret -> /*亲密度更新变化*/
                // A reply that raises the level asks for its level-up popup.
                if (ret.isPopup) chatVM.queryPop(npcId, ret.intimacyProductCode)
                // A null or empty value skips the redraw, but any popup request above has already
                // been sent.
                if (ret.intimacy.isNullOrEmpty()) {
                    return@collect
                }
                val info = intimacyInfo
                // If intimacyInfo is still null the values differ, so the view redraws while the
                // cache stays null; for example "250" draws ("250", 2.5f), and a non-numeric value
                // draws 0.
                if (info?.intimacy != ret.intimacy) {
                    intimacyInfo?.intimacy = ret.intimacy
                    val intimacyValue = ret.intimacy!!.toIntOrNull() ?: 0
                    binding.intimacyImg.setIntimacy((intimacyValue).toString(), intimacyValue / 100f)
                }
            }
        }
        // Every state closes the loading shown by onIntimacyClick; any state other than
        // IntimacySuccess shows the load-fail toast.
        chatVM.mgmInfoState.observe(context as ChatActivity) { state ->
            (context as ChatActivity).closeLoading()
            if (state is MgmInfoState.IntimacySuccess) {
                IntiLevelListDialog.show(context as FragmentActivity, avatarUrl, state.data, state.mgmInfo, cover, npcId, npcName)
            } else {
                showToastCenter(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
            }
        }
    }


    /**
     * Set only by initData; reading it earlier throws.
     */
    private lateinit var npcId: String
    private var npcName: String = ""
    private var cover: String = ""
    private var avatarUrl: String = ""
    private var storyMode: Boolean = false
    private var vm: MessageViewModel? = null
    private fun getVm() : MessageViewModel? {
        return (context as? AppCompatActivity)?.let {
            ViewModelProvider(it)[MessageViewModel::class.java]
        }
    }
    private var intimacyInfo: IntiListResp? = null
    /**
     * Loading is closed for every state, but only Succeed replaces the cached info and redraws.
     */
    private fun onIntiListRet(intiState: IntiListState) {
        (context as ChatActivity).closeLoading()
        when (intiState) {
            is IntiListState.Succeed -> {
                intimacyInfo = intiState.data
                intiState.data?.intimacy?.let { intimacy ->
                    val intimacyValue = intimacy.toIntOrNull() ?: 0
                    binding.intimacyImg.setIntimacy((intimacyValue).toString(), intimacyValue / 100f)
                }
            }
            else -> {}
        }
    }

    /**
     * Fades the whole bar, children included.
     */
    fun alphaEnter(alpha: Float) {
        this.alpha = alpha
    }

    fun initData(id: ChatRoleId) {
        this.npcId = id.npcId
        // Story mode shows the content divider; outside it the divider is invisible but keeps its
        // space.
        storyMode = id.getStoryMode()
        binding.contentDivider.isInvisible = !storyMode
    }

    /**
     * A guest is routed to login without the loading tip; a logged-in user's request ends in the
     * mgmInfoState observer, which closes the loading.
     */
    fun onIntimacyClick() {
        if (!AccountManager.isLogined()) {
            GAIRouter.build("/gai/login/LoginActivity").start()
            return
        }
        (context as ChatActivity).showBlackTipLoading()
        chatVM.doIntimacyClick(npcId)
    }

    /**
     * isInvisible keeps both groups' space, so switching modes does not shift the layout.
     */
    fun setCheckMode(check: Boolean) {
        binding.normalGroup.isInvisible = check
        binding.checkGroup.isInvisible = !check
    }

    fun setData(data: ChatOpenResp) {
        npcName = data.npcName ?: ""
        cover = data.cover()
        binding.root.tag = data
        // Elvis binds tighter than ==, so this is true only when the npc creator equals the user
        // id, or "" when no user is known.
        binding.profileBg.tag = data.npc?.createUser == AccountManager.getUserInfo()?.id ?: ""

        binding.centerNameView.text = data.getRoleName()

        binding.nameView.text = data.getRoleName()
        // Posted so the text size is read after layout; text larger than 12dp gets a 31dp end
        // margin, otherwise 23dp.
        binding.nameView.post {
            val layoutParams = binding.nameView.layoutParams as LayoutParams
            layoutParams.marginEnd = if (binding.nameView.textSize > 12.getDp()) 31.getDp() else 23.getDp()
            binding.nameView.layoutParams = layoutParams
        }

        // The resized URL, or "" if it is null, is kept for the level dialog as well as loaded
        // here.
        avatarUrl = AppUtil.getResizeImageUrl(data.getRoleAvatar(), 140, 90) ?: ""
        binding.avatarView.load(avatarUrl, ResR.drawable.ic_default_head)

        // Same mapping as the other paths: "80" draws ("80", 0.8f).
        val intimacyValue = data.intimacy?.toIntOrNull() ?: 0
        binding.intimacyImg.setIntimacy((intimacyValue).toString(), intimacyValue / 100f)
    }

    /**
     * Cross-fades between states: percent 0 shows only the profile background, and percent 1 shows
     * only the divider and the circle background.
     */
    fun setMask(percent: Float) {
        binding.contentDivider.alpha = percent
        binding.profileBg.alpha = 1 - percent
        binding.circleImgBg.alpha = percent
    }
}
