/*
 * Shows the cached coin balance at once, then refreshes it. updateAmount at the end requests a new
 * amount, and the collector on amountFlow rewrites the balance text on each Success. The source
 * dialog reads the validity details when tapped, so it uses the amount at that moment. The opening
 * tab comes from the "key_tab" argument.
 */
package com.allarel.dawn.aigc.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinHomeBinding
import com.allarel.dawn.aigc.wallet.dialog.CoinSourceDialog
import kotlinx.coroutines.launch

/**
 * The coin center (WalletActivity): the balance, where the coins come from, and the charge and
 * free pages. The "key_tab" argument "key_free" opens on the free page.
 */
class CoinHomeFragment : BaseFragment() {

    companion object {
        /**
         * The tab may be null, which opens on the charge page.
         */
        fun instance(tab: String?): CoinHomeFragment = CoinHomeFragment().apply {
            arguments = Bundle().apply { putString("key_tab", tab) }
        }
    }

    private lateinit var binding: MemberCoinHomeBinding
    private val viewModel by lazy { ViewModelPool.getViewModel(MemberViewModel::class.java) }

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_COIN_HOME

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MemberCoinHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.toolbarBack.debounceClick { activity?.finish() }
        // The cached balance is shown before the refresh below answers.
        binding.tvRemainder.text = MemberModelManager.getBalanceAmount().toString()
        binding.sourceView.debounceClick {
            // orEmpty passes an empty list when there is no amount or no details.
            CoinSourceDialog.show(MemberModelManager.getAmount()?.validityDetails.orEmpty(), childFragmentManager)
        }
        // The view lifecycle scope cancels this collection when the view is destroyed, so binding
        // is never touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.amountFlow.collect {
                if (it is AccountAmountState.Success) {
                    // The text is re-read from MemberModelManager rather than taken from the
                    // Success state.
                    binding.tvRemainder.text = MemberModelManager.getBalanceAmount().toString()
                }
            }
        }
        // "key_free" selects page 1; any other value, or none, selects page 0.
        binding.coinTab.set(this, if (arguments?.getString("key_tab") == "key_free") 1 else 0)
        // Requests a fresh amount; its Success reaches the collector above.
        MemberModelManager.updateAmount()
    }
}
