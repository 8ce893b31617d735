/*
 * Shows follow and followed buttons for the visited user and keeps them in step with follow
 * results. onCreate inflates the interact area into binding.lineAuthInfo, wires both buttons to a
 * FollowViewModel from the root's store, and observes its results. onMessage stores the loaded
 * user and reveals the area. userInfo is the shared state: taps and results are ignored until
 * onMessage sets it. onCreate must run before any message, since interact is lateinit.
 */
package com.allarel.dawn.aigc.personal.module.visitinguseredit

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.personal.AuthorEventType
import com.allarel.dawn.aigc.personal.databinding.VisitingUserInteractAeraBinding
import com.allarel.dawn.aigc.personal.module.BaseAuthorModule
import com.allarel.dawn.aigc.personal.module.IAuthorManager

/**
 * The visitor's interact area on another user's page (visiting_user_interact_aera, in the author
 * info line): follow and followed (a tap unfollows), shown once the user (message 1001) is loaded.
 * This version has no chat between users (the chat route takes a role), so tvChat stays hidden, as
 * the relation lists hide their chat label.
 */
class VisitingUserEditModule : BaseAuthorModule(), IVisitingUserEdit {
    override fun getKey(): Class<IVisitingUserEdit> = IVisitingUserEdit::class.java

    private lateinit var interact: VisitingUserInteractAeraBinding
    private var userInfo: UserInfo? = null

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        interact = VisitingUserInteractAeraBinding.inflate(LayoutInflater.from(context), binding.lineAuthInfo, true)
        // Hidden until onMessage decides whether the page belongs to the viewer.
        interact.root.visibility = View.GONE
        interact.tvChat.visibility = View.GONE
        val root = getRootModule(this) as IAuthorManager
        val followViewModel = ViewModelProvider(root.viewModelStore, ViewModelProvider.NewInstanceFactory())[FollowViewModel::class.java]
        // tvFolllow sends the follow value and tvFollowed sends the unfollow value. Only one of
        // them is visible at a time.
        interact.tvFolllow.doubleClick { follow(followViewModel, FollowViewModel.FOLLOWED_VALUE) }
        interact.tvFollowed.doubleClick { follow(followViewModel, FollowViewModel.UN_FOLLOWED_VALUE) }
        followViewModel.followLiveData.observe(root.lifecycleOwner) { state ->
            val user = userInfo ?: return@observe
            // The model may report results for any user. Only a success whose followedId, as text,
            // equals this user's id counts. For example, followedId 42L matches id "42".
            if (state is FollowUIState.FollowSuccess && state.followedId.toString() == user.id) {
                // The stored user is changed in place, so its follow flag matches what showFollow
                // draws.
                user.follow = state.actionType == FollowViewModel.FOLLOWED_VALUE
                showFollow(user)
            }
        }
    }

    private fun follow(followViewModel: FollowViewModel, actionType: String) {
        // A missing or non-numeric id, such as "abc", makes toLongOrNull return null, and no
        // request is sent.
        userInfo?.id?.toLongOrNull()?.let { followViewModel.followRequest(actionType, it) }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        if (message.what != AuthorEventType.LOAD_USERINFO_SUCCESS) return
        // The cast expects every LOAD_USERINFO_SUCCESS to carry a UserInfo, as LoadDataModule
        // posts it.
        val user = message.obj as UserInfo
        userInfo = user
        // One's own page offers no follow.
        interact.root.visibility = if (user.id == AccountManager.userInfo?.id) View.GONE else View.VISIBLE
        showFollow(user)
    }

    /**
     * Exactly one button shows: follow true shows tvFollowed, and false shows tvFolllow.
     */
    private fun showFollow(user: UserInfo) {
        interact.tvFolllow.visibility = if (user.follow) View.GONE else View.VISIBLE
        interact.tvFollowed.visibility = if (user.follow) View.VISIBLE else View.GONE
    }
}
