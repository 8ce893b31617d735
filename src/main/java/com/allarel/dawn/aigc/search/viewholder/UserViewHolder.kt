/*
 * Shows one user in the search results and keeps that user's follow button and fan count current.
 * onBind stores the UserInfo, fills the avatar, nickname and follow state, and hides the follow
 * button on the logged-in user's own entry. While the view is attached, it collects the shared
 * follow flow from a FollowViewModel fetched from ViewModelPool, and detaching cancels that
 * collection. A follow tap sends a request through the view model. The FollowSuccess event that
 * comes back, matched by id, flips the stored flag and adjusts the fan count before the row is
 * redrawn.
 */
package com.allarel.dawn.aigc.search.viewholder

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.DoubleCheckUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.FollowUIState
import com.allarel.dawn.aigc.search.databinding.UserViewHolderBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max

class UserViewHolder(lifecycleOwner: LifecycleOwner,val binding: UserViewHolderBinding) : BaseViewHolder<UserInfo>(binding.root) {

    /**
     * Holds the collection started on attach so that detach can cancel it; each attach replaces
     * the reference with a new job.
     */
    private var job: Job? = null
    /**
     * The lookup is deferred until the first attach or follow tap.
     */
    private val followViewModel: FollowViewModel by lazy { ViewModelPool.getViewModel(FollowViewModel::class.java) }
    private val scope: LifecycleCoroutineScope
    init {
        binding.tvFavoriate.doubleClick(clickBlock = ::onFollowClick)
        binding.root.doubleClick(clickBlock = ::onGotoPersonalClick)
        // lifecycleScope is cancelled when the owner is destroyed, so collection also stops then,
        // even without a detach.
        scope = lifecycleOwner.lifecycleScope
    }

    companion object {
        private const val TAG = "UserViewHolder"
    }

    /**
     * This stays null until the first onBind, and both tap handlers and the flow observer do
     * nothing while it is null.
     */
    private var userInfo: UserInfo? = null

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Every attached holder receives every follow event, and observerFollowLiveData filters
        // them down to this row's user.
        job = scope.launch {
            Log.d(TAG, "onViewAttachedToWindow: ${this@UserViewHolder.itemView.tag}")
            followViewModel.followSharedFlow.collect { observerFollowLiveData(it) }
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        Log.d(TAG, "onViewDetachedFromWindow: ${itemView.tag}")
        job?.cancel()
    }

    fun onFollowClick(view: View) {
        userInfo ?: return
        Log.i(TAG, "onFollowClick() ${itemView.tag} follow=${userInfo?.follow}")
        DoubleCheckUtil.doubleClickCheck(view)
        userInfo?.id?.run {
            // Sends "2" when the user is already followed and "1" otherwise. The string id is
            // parsed with toLong, which throws on a non-numeric id.
            followViewModel.followRequest(if (userInfo?.follow == true) "2" else "1", toLong())
        }
    }


    fun onGotoPersonalClick(view: View) {
        val userId = userInfo?.id
        // The user id goes in as the parameter named workId and becomes the statistic's target id.
        searchUserClickStatistics(userId)
        Log.i(TAG, "onGotoPersonClick()")
        GAIRouter.build("/gai/personal/personal_activity").putExtra("user_info_key", userInfo).start()
    }

    /**用户搜索结果点击事件 */
    private fun searchUserClickStatistics(workId: String?) {

       val targetExtParam=TargetExtParam()
        // The holder's position is recorded as text in the extra parameters.
        targetExtParam.searchPosition=position.toString()
        val param=  targetExtParam.buildParam()
        StatisticsUtil.statistics(
             eventId = "123494",
            source = "SEARCH_RESULT",
            actionType = StatisticsConstant.ActionType.SEARCH.value,
            tagertId = workId,
            tagertType = "USER",
            tagertExt = param
        )
    }

    /**
     * UI State
     */
    @SuppressLint("SetTextI18n")
    private fun setFollowState(data: UserInfo) {
        val isFollow = data.follow
        // The selected state lets the button's style follow the same flag as its label.
        binding.tvFavoriate.isSelected = isFollow
        binding.tvFavoriate.text =
            if (isFollow) getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_FollowCell_follow) else getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_FollowCell_actionBtn)
        val fansCount = data.followerCount.format()
        binding.tvUserInfo.text =
            "${getString(com.allarel.dawn.aigc.base.R.string.GAIUserCenter_UserInfoHeader_fans)}：${fansCount}  |  ID: ${data.userNo}"
    }

    override fun onBind(data: UserInfo, position: Int) {
        itemView.tag = data.nickname
        userInfo = data
        binding.imgAvatar.load(data.imgUrl, com.allarel.dawn.aigc.res.R.drawable.ic_default_head)
        binding.tvNickNickname.text = data.nickname

        //Logged in user
        val loginUserId = AccountManager.getUserInfo()?.id
        // INVISIBLE keeps the button's space so the layout does not shift. If nobody is logged in,
        // loginUserId is null and the button stays visible unless data.id is also null.
        binding.tvFavoriate.visibility =
            if (loginUserId == data.id) View.INVISIBLE else View.VISIBLE


        // UI state
        setFollowState(data)
    }

    /**
     * Observe follow state changes
     */

    internal fun observerFollowLiveData(followUIState: FollowUIState) {
        Log.i(TAG, "observerFollowLiveData() ${itemView.tag} followUIState = $followUIState")
        val user = userInfo ?: return
        when (followUIState) {
            is FollowUIState.FollowSuccess -> {
                user.apply {
                    // The event's numeric id is compared as a string with this row's id, so other
                    // users' events are ignored.
                    if (followUIState.followedId.toString() == id) {//Synchronously update user List data
                        // The flag is toggled, not read from the event, so the row relies on
                        // seeing exactly one success event per request.
                        follow = !follow
                        Log.d(TAG, "observerFollowLiveData: ${follow}")
                        val oldFollow = userInfo?.followerCount ?: 0
                        // Following raises a count of 5 to 6. Unfollowing at 0 gives -1, which max
                        // clamps back to 0.
                        userInfo?.followerCount = oldFollow.run {
                            if (follow) {
                                plus(1)
                            } else {
                                val count = minus(1)
                                max(0, count)
                            }
                        }
                        // The row is redrawn from the mutated user object, which is the same
                        // instance the list holds.
                        setFollowState(user)
                    }
                }
            }

            else -> {}
        }
    }

}
