/*
 * Base view holder for follow-related list items that listens to like and follow updates from a
 * FollowViewModel and passes each emitted state to overridable handlers. Two collector jobs start
 * when the holder is constructed, are cancelled when its view leaves the window and are restarted
 * on reattach, so only attached holders react to updates. It also offers a login gate that runs an
 * action now or after a later successful login, and navigation to a user's personal page.
 */
package com.allarel.dawn.aigc.scene.square.holder

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.follow.FollowViewModel
import com.allarel.dawn.aigc.commonbusiness.follow.state.FavoriteUIState
import com.allarel.dawn.aigc.commonbusiness.follow.state.RoleFollowState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// 关注 基类 viewholder。

abstract class BaseFollowViewHolder<T>(val view: View) : BaseViewHolder<T>(view) {
    /**
     * Uses the main dispatcher so handlers can update views; only the two jobs are cancelled,
     * never this scope.
     */
    private val viewHolderScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }
    var fragmentManager: FragmentManager? = null
    var fragment: Fragment? = null
    companion object{
        private const val TAG = "BaseFollowViewHolder"
    }
    /**
     * Taken from ViewModelPool, so holders that get the same pooled instance observe the same
     * flows.
     */
    val followViewModel : FollowViewModel by lazy {
        ViewModelPool.getViewModel(FollowViewModel::class.java)
    }
    /**
     * Collection starts at construction, before the first attach.
     */
    private var likeJob: Job? = viewHolderScope.launch {
        followViewModel.favoriteSharedFlow.collect(this@BaseFollowViewHolder::handleLike)
    }        // 喜欢job
    private var followJob : Job? = viewHolderScope.launch {
        followViewModel.roleFollowFlow.collect(this@BaseFollowViewHolder::handleFollowUIState)
    }     // 关注job
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // The check isActive != true covers both a null job after detach and a finished one, so a
        // running collector is never started twice.
        if (likeJob?.isActive != true) {
            likeJob = viewHolderScope.launch {
                followViewModel.favoriteSharedFlow.collect(this@BaseFollowViewHolder::handleLike)
            }
        }
        if (followJob?.isActive != true) {
            followJob = viewHolderScope.launch {
                followViewModel.roleFollowFlow.collect(this@BaseFollowViewHolder::handleFollowUIState)
            }
        }
    }
    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // Setting the job to null after cancelling lets the next attach see no active job and
        // relaunch it.
        likeJob?.cancel()
        likeJob = null
        followJob?.cancel()
        followJob = null
    }

    /**
     * 判断是否登录
     */
    fun checkAndLogin(listener: () -> Unit){

        if (AccountManager.isLogined()) {
            // 已登录
            listener.invoke()
            return
        } else { // 没有登录，先登录

            // 添加一个登录的监听，如果登录成功，执行 listener
            val loginListener = object : AccountManager.AccountManagerListener{
                override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
                    AccountManager.removeAccountManagerListener(this)
                    listener.invoke()
                }

                override fun onLoginFailed() {
                    AccountManager.removeAccountManagerListener(this)
                }

                override fun onExitLogin() {
                    AccountManager.removeAccountManagerListener(this)
                }
            }
            AccountManager.addAccountManagerListener(loginListener)
        }
    }

    fun gotoUserCenter(userId: String) {
        Logger.d(TAG, "gotoUserCenter() userId = $userId")
        if(userId.isEmpty()) return    //userId为 空，拦截

        // Only the id is passed to the UserInfo constructor.
        val launchUserInfo = UserInfo(id = userId)
        GAIRouter.build("/gai/personal/personal_activity")
            .putExtra("user_info_key", launchUserInfo)  // 用户信息
            .putExtra("utm_source", "首页-关注")    // 来自 首页-关注
            .start()
    }

    /**
     * 处理 喜欢状态更新
     */
    open fun handleLike(state: FavoriteUIState) {
        // The default only logs; subclasses override it to react to the state.
        Logger.d(TAG, "handleLike()")
    }

    /**
     * 处理 关注状态更新
     */
    open fun handleFollowUIState(state: RoleFollowState) {
        Logger.d(TAG, "handleFollowUIState()")
    }
}
