/*
 * Runs at most one background user-info reload at a time. A flag drops calls that arrive while a
 * reload is running. A GlobalScope coroutine calls requestUserNumber on a pooled LoginViewModel
 * and then clears the flag.
 */
package com.allarel.dawn.aigc.login.service

import android.util.Log
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.login.model.LoginViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ReloadUserInfoImpl {

    var isReloading = false

    fun reloadUserInfo(userId: String) {
        Log.d("ReloadUserInfoImpl", "reloadUserInfo,$userId,isReloading=$isReloading")
        if (isReloading) {
            return
        }
        isReloading = true

        GlobalScope.launch {
            val viewModel = ViewModelPool.getTempViewModel(LoginViewModel::class.java)
            viewModel.requestUserNumber(userId)
            Log.d("ReloadUserInfoImpl", "requestUserNumber end")
            // The flag is reset only after requestUserNumber returns, so calls made during the
            // request are dropped rather than queued.
            isReloading = false
        }
    }
}
