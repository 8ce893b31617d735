/*
 * Loads wallet purchase data for the charge page and passes results on as posted messages.
 * onCreate binds the layout from the parent view before calling init. init then starts collecting
 * a view model flow on the fragment's view lifecycle scope, reads the feature type from the start
 * parameters, and requests data. Success states post a message and show content, while wallet
 * errors show a resource error screen.
 */
package com.allarel.dawn.aigc.my.member.module.charge

import android.content.Context
import android.os.Message
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletBuyState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.databinding.LayoutHalfFeatureBinding

import kotlinx.coroutines.launch

class ChargeDataModule : BaseChargeModule(), IChargeData {

    private companion object {
        const val TAG: String = "ChargeDataModule"
    }

    private lateinit var binding: LayoutHalfFeatureBinding
    private var subType: String?= null
    private var viewModel: MemberViewModel = MemberModelManager.viewModel

    private fun handleAmountResp(state: AccountAmountState) {
        Logger.d(TAG, "handleAmountResp()")
        // Only successful amount states act, posting the amount under MSG_DATA_AMOUNT_CHANGE.
        // Other states are ignored, and nothing runs before binding is set.
        if (::binding.isInitialized && state is AccountAmountState.Success) {
            val msg: Message = Message()
            msg.what = ChargeManagerModule.MSG_DATA_AMOUNT_CHANGE
            msg.obj = state.amount
            post(msg)
            binding.root.showContent()
        }
    }

    private fun handleResp(state: WalletBuyState) {
        Logger.d(TAG, "handleResp()")
        // The binding check guards states that arrive before onCreate has bound the layout. An
        // error that fails while being shown is only printed, so collection keeps going.
        if (::binding.isInitialized) {
            if (state is WalletBuyState.Success) {
                val msg: Message = Message()
                msg.what = ChargeManagerModule.MSG_DATA_LOAD_SUCCESS
                msg.obj = Pair(state.spuGoods, state.amount)
                post(msg)
                binding.root.showContent()
            } else if (state is WalletBuyState.Error) {
                try {
                    binding.root.showResourceError(state.result)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun init() {
        // Only one flow is collected: walletBuyFlow when it is non-null, otherwise amountFlow. If
        // both are null, the coroutine ends at once. Collection stops when the fragment's view
        // lifecycle is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val stateFlow = viewModel.walletBuyFlow
            if (stateFlow != null) {
                stateFlow.collect {
                    handleResp(it)
                }
            } else {
                viewModel.amountFlow?.collect {
                    handleAmountResp(it)
                }
            }
        }
        subType = pageStartParam.featureType
        loadData()
    }

    private fun loadData() {
        Logger.d(TAG, "loadData()")
        viewModel.also { viewModel ->
            val featureType = subType
            // A null or empty feature type skips both the loading state and the request. The value
            // "default" requests with null, and any other value passes through unchanged, e.g.
            // "abc" calls getWalletBuyData("abc").
            if (!featureType.isNullOrEmpty()) {
                binding.root.showLoading()
                viewModel.getWalletBuyData(if (featureType != "default") featureType else null)
            }
        }
    }

    override fun getKey(): Class<IChargeData> {
        return IChargeData::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = LayoutHalfFeatureBinding.bind(parent)
        init()
    }
}
