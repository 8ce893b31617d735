/*
 * Loads wallet purchase data through MemberViewModel and switches the fragment's state layout
 * between loading, content and error views. onCreate binds the layout and then calls init, which
 * starts two collectors on the fragment's view lifecycle scope before requesting the first load.
 * Successful results and balance changes are passed on with post as Messages tagged by
 * WalletEventConstant codes, with the success state carried in obj.
 */
package com.allarel.dawn.aigc.wallet.module

import android.content.Context
import android.os.Message
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletBuyState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.databinding.WalletFragmentBinding
import com.allarel.dawn.aigc.wallet.event.WalletEventConstant

import kotlinx.coroutines.launch

/**
 * 描述：Wllet数据模块（数据相关的方法封装在这里）
 */
class WalletDataModule : BaseWalletModule(), IWalletData {
    companion object {
        private const val TAG = "WalletDataModule"
    }

    private lateinit var binding: WalletFragmentBinding
    /**
     * Resolved lazily from ViewModelPool on its first use, which is the first collector started in
     * init.
     */
    private val viewModel by lazy { ViewModelPool.getViewModel(MemberViewModel::class.java) }


    private fun handleState(walletBuyState: WalletBuyState) {
        Logger.d(TAG,"handleState()")
        // Ignores any state that arrives while the binding is unset, because every branch below
        // touches the layout.
        if (!::binding.isInitialized) return
        when (walletBuyState) {
            is WalletBuyState.Success -> {
                binding.stateLayout.showContent()
                post(Message.obtain().apply {
                    what = WalletEventConstant.LOAD_DATA_SUCCESS
                    obj = walletBuyState
                })


            }
            is WalletBuyState.Error -> {
                // The error view's retry action calls loadData again, which requests the data anew
                // and puts the layout back into its loading view.
                binding.stateLayout.showResourceError(walletBuyState.result) { loadData() }
            }
        }
    }

    private fun init() {
        // Both collectors are tied to the fragment's view lifecycle. If fragment is null, neither
        // one starts, but loadData still runs.
        fragment?.viewLifecycleOwner?.lifecycleScope?.launch {
            viewModel.walletBuyFlow.collect(::handleState)
        }
        fragment?.viewLifecycleOwner?.lifecycleScope?.launch {
            // 余额变化时通知刷新
            viewModel.amountFlow.collect {
                // Only a REFRESH_AMOUNT_COUNT signal is sent. The emitted amount itself is not
                // forwarded.
                post(Message.obtain().apply { what = WalletEventConstant.REFRESH_AMOUNT_COUNT })
            }
        }
        // Must run after the binding is set, because loadData calls showLoading on it.
        loadData()
    }

    private fun loadData() {
        Logger.d(TAG,"loadData()")
        viewModel.getWalletBuyData()
        binding.stateLayout.showLoading(
            tip = getString(R.string.please_wait_later)
        )
    }


    override fun getKey() = IWalletData::class.java


    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = WalletFragmentBinding.bind(parent)
        init()

    }

}
