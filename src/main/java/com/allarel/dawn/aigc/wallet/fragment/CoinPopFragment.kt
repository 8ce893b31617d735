/*
 * Shows the balance header and the charge and free pages. The header's coin count is redrawn on
 * each Success that amountFlow emits. The fragment never asks for a new amount itself; it only
 * reacts to Success states on amountFlow. It always opens on the first page.
 */
package com.allarel.dawn.aigc.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinFragmentPopBinding
import kotlinx.coroutines.launch

/**
 * The coin popup (half screen, or the coin part of the member half screen): the balance header
 * and the charge and free pages. Its close button finishes the host activity.
 */
class CoinPopFragment : BaseFragment() {

    companion object {
        fun newInstance(pageStartParam: MemberPageStartParam): CoinPopFragment = CoinPopFragment().apply {
            // The start parameter is stored under "KEY_HALF_BUY_PAGE_PARAM".
            arguments = Bundle().apply { putParcelable("KEY_HALF_BUY_PAGE_PARAM", pageStartParam) }
        }
    }

    private lateinit var binding: MemberCoinFragmentPopBinding
    private val viewModel by lazy { ViewModelPool.getViewModel(MemberViewModel::class.java) }

    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_COIN_POP

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MemberCoinFragmentPopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Closing finishes the whole host activity, not only this fragment.
        binding.coinInfoView.setOnCloseClick { activity?.finish() }
        // Collected in the view lifecycle scope, so updates stop when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.amountFlow.collect {
                if (it is AccountAmountState.Success) binding.coinInfoView.updateCoinNum()
            }
        }
        // Always opens on page 0; there is no tab argument as CoinHomeFragment has.
        binding.tabLayout.set(this, 0)
    }
}
