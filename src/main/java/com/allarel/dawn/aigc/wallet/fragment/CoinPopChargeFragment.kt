/*
 * Shows the coin top-up popup: it reads start parameters from its arguments, asks a pooled
 * MemberViewModel for page data, and fills the goods list, perk view and FAQ view. Two view-model
 * flows are collected while the view exists. walletFlow drives the loading, content and error
 * states, while goodsEmitter replaces only the goods list. Tapping a goods item starts a coin
 * purchase through PayHelper. On success, PayHelper's result callback shows a toast and a success
 * dialog. It also reloads goods when the bought item carried bonus info.
 */
package com.allarel.dawn.aigc.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.BaseViewBindingFragment
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinPopChargeBinding
import com.allarel.dawn.aigc.wallet.adapter.WalletGoodsAdapter
import com.allarel.dawn.aigc.wallet.dialog.CoinSuccessDialog
import com.allarel.dawn.aigc.wallet.extError
import kotlinx.coroutines.launch

private const val TAG = "CoinPopChargeFragment"

// 金币弹窗 金币充值
class CoinPopChargeFragment : BaseViewBindingFragment<MemberCoinPopChargeBinding>() {
    /**
     * Fetched lazily from ViewModelPool on first use, not through a ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelPool.getViewModel(MemberViewModel::class.java) }
    /**
     * Null until onViewCreated builds it, which is why the save and click paths use safe calls.
     */
    private var payHelper: PayHelper? = null

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_COIN_POP_CHARGE
    }

    companion object {
        /**
         * The key must match the one read in onViewCreated, or the page silently falls back to a
         * default MemberPageStartParam.
         */
        fun newInstance(pageStartParam: MemberPageStartParam): CoinPopChargeFragment {
            val args = Bundle()
            args.putParcelable(
                "KEY_HALF_BUY_PAGE_PARAM",
                pageStartParam
            )

            val fragment = CoinPopChargeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets PayHelper store its own state; this does nothing if the view was never created.
        payHelper?.onSaveInstance(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing or absent arguments give a default parameter object, so the page still loads.
        val pageParam = arguments?.getParcelableCus(
            "KEY_HALF_BUY_PAGE_PARAM",
            MemberPageStartParam::class.java
        ) ?: MemberPageStartParam()

        // Null fields become empty strings, so statistics params never hold null.
        pageParams["page_reason"] = pageParam.pageReason ?: ""
        pageParams["utm_source"] = pageParam.from ?: ""

        binding.agreeView.setAgreeUrls("TOP_UP_AGREEMENT", "TOP_UP_AGREEMENT")

        binding.goodsList.isNestedScrollingEnabled = false
        binding.goodsList.setItemClick(object : ItemClickAdapter() {
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
                // A null item for the tapped position ends the handler without logging or buying.
                val goods = (binding.goodsList.adapter as WalletGoodsAdapter)
                    .getDataByPosition(position) ?: return
                // The label embeds the coin count, so a 100-coin item logs 点击充值-100, and a missing
                // coin object logs 0.
                StatisticsUtil.clickEvent(PageIds.PAGE_ID_COIN_POP_CHARGE, "点击充值-${goods.coin?.coinNum ?: 0}")
                payHelper?.doXcoinBuy(goods)
            }
        })

        payHelper = PayHelper(
            this,
            resultCheck = { orderResultInfo, orderDetail, paySuccess ->
                if (paySuccess) {
                    showToast(R.string.Shop_Recharge_Success_149)
                    // Finds the paid order's item among the loaded goods by code; if nothing
                    // matches, the dialog shows 0 coins.
                    val goodsDetail =
                        (binding.goodsList.adapter as WalletGoodsAdapter).datas.firstOrNull {
                            it.code == orderDetail.orders?.goodsCode
                        }
                    if (goodsDetail?.goodsBonusInfo != null) {
                        // Only purchases of items with bonus info trigger a goods reload, whose
                        // result arrives through goodsEmitter.
                        viewModel.reqGoods(20)
                    }
                    CoinSuccessDialog.show(goodsDetail?.totalCoinNum() ?: 0, this, false)
                }
                false
            }
        )


        // Restored after construction so the helper exists when the saved bundle is applied; on a
        // fresh start the bundle is null.
        payHelper?.onGetInstance(savedInstanceState)

        // Collectors run in the view lifecycle scope, so they are cancelled with the view and
        // relaunched for a new one.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.walletFlow.collect {
                onPageData(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.goodsEmitter.collect {
                onGoodsData(it)
            }
        }


        // Requested only after both collectors are launched.
        loadData()
    }

    private fun loadData() {
        // The loading state stays until onPageData switches to content or error.
        binding.stateLayout.showLoading()
        viewModel.getCoinPopData()
    }

    private fun onGoodsData(state: LiveState<List<GoodInfo>>) {
        if (state is LiveState.Success) {
            binding.goodsList.updateData(state.data)
        } else {
            Logger.w(TAG, "onGoodsData err")
        }
    }

    private fun onPageData(state: WalletState) {
        // Only Success and Error are handled; any other WalletState leaves the views unchanged.
        when (state) {
            is WalletState.Success -> {
                binding.stateLayout.showContent()
                binding.goodsList.updateData(state.goodsInfoList)
                binding.premView.setData(state.premList)
                binding.coinFaqView.setData(state.questionList)
            }

            is WalletState.Error -> {
                // The retry lambda calls loadData, which shows loading again and re-requests the
                // page data.
                binding.stateLayout.extError(state.result) {
                    loadData()
                }
            }
        }
    }
}
