/*
 * Drives the top of a role profile over the shared profile layout plus an inflated top layout.
 * onCreate passes the fragment and isHome to its SwipeCardModule and SubscribeModule before
 * creating them. Data arrives twice: setSlideData fills the name, avatar and cards from a
 * BriefRole, then onMessage replaces them from the QueryHomePageNpsBean and keeps that bean in
 * homeData. Follow and intimacy results come back through a flow, a LiveData and a StateFlow-like
 * stream observed with the fragment. onCreate must run first, since both bindings are lateinit.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.loadImage
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.chat.ui.IntiLevelListDialog
import com.allarel.dawn.aigc.scene.square.databinding.NewRoleProfileFragmentBinding
import com.allarel.dawn.aigc.scene.square.databinding.TopProfileLayoutBinding
import com.allarel.dawn.aigc.scene.square.entity.IntimacyRet
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import com.allarel.dawn.aigc.scene.square.http.avatarUrl
import com.allarel.dawn.aigc.scene.square.module.profile.BaseProfileModule
import com.allarel.dawn.aigc.scene.square.module.profile.ProfileModuleConstant
import com.allarel.dawn.aigc.scene.square.module.profile.topprofile.dialog.DocOnlyDialog
import com.allarel.dawn.aigc.scene.square.module.profile.topprofile.dialog.ProfileDocDialog
import com.allarel.dawn.aigc.scene.square.module.profile.topprofile.subscribe.SubscribeModule
import com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule.SwipeCardModule
import com.allarel.dawn.aigc.scene.square.state.IntimacyState
import com.allarel.dawn.aigc.scene.square.vm.QueryHomePageNpsViewModel
import com.didi.drouter.api.GAIRouter
import kotlinx.coroutines.launch

/**
 * Top of a role profile: cards, name, brief, creator, follow, intimacy and the chat button. It
 * fills from the slide's BriefRole first, then from the loaded home page (message 1001), and hands
 * both to its card and subscribe parts.
 */
class TopProfileModule : BaseProfileModule(), ITopProfile {

    private lateinit var binding: NewRoleProfileFragmentBinding
    private lateinit var topBinding: TopProfileLayoutBinding
    private val swipeCardModule = SwipeCardModule()
    private val subscribeModule = SubscribeModule()
    private var homeViewModel: QueryHomePageNpsViewModel? = null
    private var followViewModel: FollowViewModel? = null
    private var from = ""
    /**
     * Set by setSlideData and again by onMessage. Follow and intimacy results for any other npcId
     * are ignored by comparing against it.
     */
    private var npcId = ""
    /**
     * Null until onMessage runs, so the follow and chat actions and the dialogs see no loaded data
     * before then.
     */
    private var homeData: QueryHomePageNpsBean? = null

    override fun getKey(): Class<ITopProfile> = ITopProfile::class.java

    override fun setFrom(from: String) {
        this.from = from
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = NewRoleProfileFragmentBinding.bind(parent)
        topBinding = TopProfileLayoutBinding.inflate(LayoutInflater.from(context), binding.topContainer, true)
        val fragment = getFragment()
        // The parts get the fragment and isHome ahead of their own onCreate calls just below.
        swipeCardModule.fragment = fragment
        swipeCardModule.isHome = isHome
        subscribeModule.innerFragment = fragment
        subscribeModule.setIsHome(isHome)
        swipeCardModule.onCreate(context, topBinding.root)
        subscribeModule.onCreate(context, topBinding.root)

        // Click handlers are passed as ref objects built with this module. intimacyView uses a
        // lambda whose homeViewModel stays null when there is no fragment, so the tap then does
        // nothing.
        binding.closeView.doubleClick(clickBlock = CloseViewClickRef(this))
        topBinding.tvChat.doubleClick(clickBlock = ChatClickRef(this))
        topBinding.tvFollow.doubleClick(clickBlock = FollowClickRef(this))
        binding.tvTopFollow.doubleClick(clickBlock = FollowClickAltRef(this))
        topBinding.tvBrief.doubleClick(clickBlock = BriefClickRef(this))
        topBinding.llInfo.doubleClick(clickBlock = RoleDocClickRef(this))
        topBinding.imageArrow.doubleClick(clickBlock = RoleDocClickAltRef(this))
        topBinding.imgAuthor.doubleClick(clickBlock = UserCenterRef(this))
        topBinding.tvAuthor.doubleClick(clickBlock = UserCenterAltRef(this))
        binding.intimacyView.doubleClick { homeViewModel?.doIntimacyClick(npcId) }

        // Without a fragment, no view models or observers are set up, so follow and intimacy
        // results never arrive.
        fragment ?: return
        homeViewModel = ViewModelProvider(fragment).get(QueryHomePageNpsViewModel::class.java)
        followViewModel = ViewModelProvider(fragment).get(FollowViewModel::class.java)
        // viewLifecycleOwner throws while the fragment has no view, so this module must be created
        // after the fragment's view exists.
        homeViewModel?.intimacyState?.observe(fragment.viewLifecycleOwner, IntimacyClickRef(this))
        // Both collectors run in the lifecycle scope; when getLifecycleScope returns null, nothing
        // is collected.
        getLifecycleScope()?.launch { followViewModel?.roleFollowFlow?.collect(RoleFollowStateCollector(this@TopProfileModule)) }
        getLifecycleScope()?.launch { homeViewModel?.intiState?.collect(IntimacyRetCollector(this@TopProfileModule)) }
    }

    override fun setSlideData(brief: BriefRole) {
        npcId = brief.npcId
        topBinding.tvName.text = brief.npcName.orEmpty()
        binding.tvTopName.text = brief.npcName.orEmpty()
        // Falls back to stylesUrl when the brief has no profileUrl.
        binding.topAvatar.loadImage(brief.profileUrl ?: brief.stylesUrl)
        swipeCardModule.npcId = npcId
        swipeCardModule.setSlideData(brief)
    }

    override fun onMessage(message: Message) {
        if (message.what != ProfileModuleConstant.LOAD_DATA_SUCCESS) return
        val data = message.obj as? QueryHomePageNpsBean ?: return
        homeData = data
        npcId = data.npcId
        topBinding.tvName.text = data.npcName
        binding.tvTopName.text = data.npcName
        topBinding.tvBrief.text = data.npcIntro
        topBinding.tvAuthor.text = data.nickname
        topBinding.imgAuthor.loadImage(data.userImgUrl)
        binding.topAvatar.loadImage(data.avatarUrl)
        showFollow(data)
        // A null or unparsable intimacy counts as 0. The raw string is shown, and the value over
        // 100 is passed as a fraction; for example, "45" gives 0.45.
        val intimacy = data.intimacy?.toFloatOrNull() ?: 0f
        binding.intimacyView.setIntimacy(data.intimacy ?: "0", intimacy / 100f)
        swipeCardModule.npcId = npcId
        swipeCardModule.onLoadDataSuccess(data)
        subscribeModule.onLoadData(data)
        homeViewModel?.getIntimacyPop(npcId)
    }

    private fun showFollow(data: QueryHomePageNpsBean) {
        // Only followStatus 1 counts as followed. Both follow buttons show it through their
        // selected state.
        val followed = data.followStatus == 1
        topBinding.tvFollow.isSelected = followed
        binding.tvTopFollow.isSelected = followed
        topBinding.tvCollection.text = data.followCount.toString()
    }

    fun onCloseViewClick(view: View) {
        getFragment()?.activity?.finish()
    }

    fun onChatClick(view: View) {
        val data = homeData
        // Before the home page loads, the chat opens with an empty storyId.
        GAIRouter.build("/gai/scene/chat").putExtra("chat_id", ChatRoleId(data?.storyId ?: "", npcId)).start()
    }

    fun onFollowClick(view: View) {
        val data = homeData ?: return
        // Passes true to follow when the role is not followed yet and false when followStatus is
        // 1. Before data loads, the tap is ignored.
        followViewModel?.roleFollow(npcId, data.followStatus != 1, data.createUser)
    }

    fun onBriefClick(view: View) {
        val fragment = getFragment() ?: return
        DocOnlyDialog().apply {
            introduceData = homeData?.npcIntro
            data = homeData
        }.show(fragment.childFragmentManager, "DocOnlyDialog")
    }

    fun onRoleDocClick(view: View) {
        val fragment = getFragment() ?: return
        ProfileDocDialog().apply { data = homeData }.show(fragment.childFragmentManager, "ProfileDocDialog")
    }

    fun gotoUserCenter(view: View) {
        val createUser = homeData?.createUser
        // No navigation when the creator id is null or empty.
        if (createUser.isNullOrEmpty()) return
        GAIRouter.build("/gai/personal/personal_activity").putExtra("user_info_key", UserInfo(id = createUser)).start()
    }

    fun onIntimacyClick(state: IntimacyState) {
        // Needs the fragment's activity as a FragmentActivity. Any state other than success shows
        // the load-fail toast instead of the level dialog.
        val activity = getFragment()?.activity as? FragmentActivity ?: return
        if (state is IntimacyState.IntimacySuccess) {
            val data = homeData
            IntiLevelListDialog.show(activity, data.avatarUrl, state.data, state.mgmInfo, data?.stylesUrl, npcId, data?.npcName ?: "")
        } else {
            showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail_message)
        }
    }

    fun onIntimacyRet(ret: IntimacyRet) {
        // Unlike onMessage, an unparsable intimacy here leaves the view as it is rather than
        // falling back to 0.
        if (ret.npcId != npcId) return
        val intimacy = ret.data.intimacy?.toFloatOrNull() ?: return
        binding.intimacyView.setIntimacy(ret.data.intimacy ?: "0", intimacy / 100f)
    }

    fun onRoleFollowRet(state: RoleFollowState) {
        val data = homeData ?: return
        // Only a success for the current role counts. actionType 1 marks the role followed and any
        // other value unfollowed. homeData is updated in place, so the next follow tap toggles
        // from the new state.
        if (state.npcId != npcId || state !is RoleFollowState.Succeed) return
        data.followStatus = if (state.actionType == 1) 1 else 0
        data.followCount = state.followCount
        showFollow(data)
    }
}
