/*
 * Fetches wallet data on demand, then opens the half-screen wallet page or shows the error as a
 * toast. doStartWallet marks a request as pending, shows a loading dialog and asks the shared
 * MemberViewModel for data. The coroutine started at construction collects walletFlow and passes
 * each state to handleWalletState. That method acts only while a request is pending and the scope
 * and activity are still alive.
 */
package com.allarel.dawn.aigc.commonbusiness.pay

import android.app.Activity
import androidx.lifecycle.LifecycleCoroutineScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class WalletHelper constructor(
    val scope: LifecycleCoroutineScope?,
    val activity: Activity?,
    val price: Double = 0.0,
    val isCharge: Boolean = false,
) {
    private var isWaitingStart = false
    private var utmSource: String? = ""
    val viewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

    init {
        // With a null scope, walletFlow is never collected, so no state is ever handled.
        scope?.launch {
            viewModel.walletFlow.collect {
                handleWalletState(it)
            }
        }
    }

    fun doStartWallet(
        utmSource: String? = null
    ) {
        isWaitingStart = true
        this.utmSource = utmSource
        DialogUtil.showLoadingDialog(activity)
        viewModel.getWalletData()
    }

    private fun handleWalletState(it: WalletState) {
        if (!isWaitingStart) {
            //没有执行过start
            return
        }
        if (scope != null && scope.isActive) {
            if (activity != null && activity.isDestroyed) {
                return
            }
            if (activity != null && activity.isFinishing) {
                return
            }
            // The flag is cleared before dispatch so one request yields one navigation or toast;
            // later emissions are ignored until the next start.
            isWaitingStart = false
            DialogUtil.closeLoading()
            when (it) {
                is WalletState.Success -> {
                    // The price is sent as coin_number, and utmSource is the value captured by the
                    // latest doStartWallet call.
                    GAIRouter
                        .build("/gai/wallet/half")
                        .putExtra("coin_number", price)
                        .putExtra("is_charge", isCharge)
                        .putExtra("utm_source", utmSource)
                        .start()
                }

                is WalletState.Error -> {
                    showToast(it.result.toString())
                }
            }
        }
    }
}
