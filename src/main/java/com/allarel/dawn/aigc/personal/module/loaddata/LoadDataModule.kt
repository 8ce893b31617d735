/*
 * Loads a user's info through an AuthorViewModel built lazily on first use, and turns the result
 * into either a module message or a toast. setUserInfo asks the model for the user's id. The
 * model's userInfoData is observed on the root's lifecycle owner and feeds handleUIState, which
 * posts LOAD_USERINFO_SUCCESS with the UserInfo on success or toasts the error text on failure.
 * getRootModule must resolve to an IAuthorManager by the first setUserInfo call.
 */
package com.allarel.dawn.aigc.personal.module.loaddata

import android.os.Message
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.AuthorEventType
import com.allarel.dawn.aigc.personal.module.BaseAuthorModule
import com.allarel.dawn.aigc.personal.module.IAuthorManager
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel
import com.allarel.dawn.aigc.personal.state.AuthorUIState

/**
 * Loads the user a page shows (another user's page): fetches the user's info and posts it as
 * message 1001 (a UserInfo) to the top and bottom modules.
 */
class LoadDataModule : BaseAuthorModule(), ILoadData {
    private var viewModel: AuthorViewModel? = null

    override fun getKey(): Class<ILoadData> = ILoadData::class.java

    override fun setUserInfo(userInfo: UserInfo) {
        Log.d(TAG, "setUserInfo() $userInfo")
        viewModel().getUserInfo(userInfo.id)
    }

    /**
     * Runs its body only while the cached field is null, so the provider lookup and the observer
     * happen once. Later calls reuse the model, which keeps handleUIState from being registered
     * twice.
     */
    private fun viewModel(): AuthorViewModel = viewModel ?: run {
        val root = getRootModule(this) as IAuthorManager
        // The store is the root's, so modules asking that store for AuthorViewModel share one
        // instance. The factory runs only when none exists yet.
        val vm = ViewModelProvider(root.viewModelStore, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AuthorViewModel() as T
        })[AuthorViewModel::class.java]
        vm.userInfoData.observe(root.lifecycleOwner) { handleUIState(it) }
        viewModel = vm
        vm
    }

    private fun handleUIState(state: AuthorUIState) {
        // Any other AuthorUIState is ignored. A failure whose errorMsg is null toasts an empty
        // string.
        when (state) {
            is AuthorUIState.UserInfoSuccess -> {
                // Message.obtain takes a pooled message. what names the event for receivers, and
                // obj carries the loaded UserInfo.
                val msg = Message.obtain()
                msg.what = AuthorEventType.LOAD_USERINFO_SUCCESS
                msg.obj = state.userInfo
                post(msg)
            }
            is AuthorUIState.UserInfoFailed -> showToast(state.result.errorMsg ?: "")
            else -> {}
        }
    }

    companion object {
        private const val TAG = "LoadDataModule"
    }
}
