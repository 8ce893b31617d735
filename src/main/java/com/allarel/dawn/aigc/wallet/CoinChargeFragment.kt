/*
 * Shows the coin top-up page. It loads wallet data through MemberViewModel, shows goods, FAQ and
 * balance details, and buys a tapped item through PayHelper. Small collector classes gather three
 * view-model flows and call back into onPageData, setCoinInfo and onGoodsData. PayHelper is built
 * before initView, so item clicks can reach it, and its state goes through the instance bundle.
 * When a payment succeeds, the page shows a toast and a dialog with the item's coin count.
 */
package com.allarel.dawn.aigc.wallet

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.bean.ResourcePriceResp
import com.allarel.dawn.aigc.commonbusiness.member.bean.ValidityDetail
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.my.member.databinding.MemberCoinFragmentChargeBinding
import com.allarel.dawn.aigc.wallet.adapter.WalletGoodsAdapter
import com.allarel.dawn.aigc.wallet.dialog.CoinSuccessDialog
import com.allarel.dawn.aigc.wallet.dialog.MemberCoinPriceIntroDialog
import kotlinx.coroutines.launch

class CoinChargeFragment : BaseFragment() {
    /**
     * Fetched lazily from ViewModelPool; the first access happens in initView.
     */
    private val viewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

    private var payHelper: PayHelper? = null
    /**
     * Validity details from the most recent account amount. Only setCoinInfo writes this field.
     */
    private var detail: List<ValidityDetail>? = null

    /**
     * Stays null until a wallet success arrives, and is handed to the intro dialog unchanged.
     */
    private var priceIntroList: List<ResourcePriceResp>? = null

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_COIN_HOME_CHARGE
    }

    private lateinit var binding: MemberCoinFragmentChargeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MemberCoinFragmentChargeBinding.inflate(layoutInflater)
        payHelper = PayHelper(
            this,
        ) { _, orderDetail, isSuccess ->
            if (isSuccess) {
                showToast(com.allarel.dawn.aigc.base.R.string.Shop_Recharge_Success_149)
                val info =
                    (binding.coinListView.adapter as WalletGoodsAdapter).datas.firstOrNull {
                        it.code == orderDetail.orders?.goodsCode
                    }
                if (info?.goodsBonusInfo != null) {
                    // The refreshed goods come back through goodsEmitter to onGoodsData.
                    viewModel.reqGoods(20)
                }
                // If no item matches, the dialog shows 0 coins.
                CoinSuccessDialog.show(info?.totalCoinNum() ?: 0, this, false)
            }
            false
        }
        // Receives the saved bundle and pairs with onSaveInstance in onSaveInstanceState.
        payHelper?.onGetInstance(savedInstanceState)
        initView()
        Logger.d("CoinChargeFragment", "onCreateView: ")
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        payHelper?.onSaveInstance(outState)
    }

    private fun initView() {
        binding.agreeView.setAgreeUrls(
            "TOP_UP_AGREEMENT",
            "TOP_UP_AGREEMENT",
        )
        // A position with no item does nothing. Otherwise the click is logged with the item's coin
        // count, or 0 if none is set, and the purchase starts.
        binding.coinListView.setItemClick(object : ItemClickAdapter() {
            override fun onItemClick(position: Int) {
                super.onItemClick(position)
                (binding.coinListView.adapter as WalletGoodsAdapter).getDataByPosition(position)
                    ?.let {
                        StatisticsUtil.clickEvent(
                            PageIds.PAGE_ID_COIN_HOME_CHARGE,
                            "点击充值-" + (it.coin?.coinNum ?: 0)
                        )
                        payHelper?.doXcoinBuy(
                            it
                        )
                    }
            }
        })

        binding.rightsView.debounceClick {
            GAIRouter.build("/gai/membership/rights").start()
        }

        binding.priceIntroView.doubleClick {
            showMemberCoinPriceIntroDialog()
        }

        // Each flow needs its own coroutine because collect suspends. Running them in the view
        // lifecycle scope stops collection when the view is destroyed, so the binding is not
        // touched after that.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.walletFlow.collect(WalletStateCollector(this@CoinChargeFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.amountFlow.collect(AmountStateCollector(this@CoinChargeFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.goodsEmitter.collect(GoodsStateCollector(this@CoinChargeFragment))
        }
        loadData()
    }

    /**
     * Shows the loading state, then requests the data; the result arrives through walletFlow to
     * onPageData.
     */
    private fun loadData() {
        binding.stateLayout.showLoading()
        viewModel.getCoinHomeData()
    }

    /**
     * On success this fills the price intro, goods list, FAQ and balance in one pass. On error it
     * shows an error view whose retry calls loadData, which brings the loading state back.
     */
    internal fun onPageData(it: WalletState) {
        when (it) {
            is WalletState.Success -> {
                binding.stateLayout.showContent()
                priceIntroList = it.priceIntroList
                binding.coinListView.updateData(it.goodsInfoList)
                binding.coinFaqView.setData(it.questionList)
                setCoinInfo(it.amount)
            }
            is WalletState.Error -> {
                binding.stateLayout.extError(it.result) {
                    loadData()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun setCoinInfo(account: AccountAmountDetail) {
        this.detail = account.validityDetails
    }

    private fun showMemberCoinPriceIntroDialog() {
        val memberCoinPriceIntroDialog = MemberCoinPriceIntroDialog(priceIntroList)
        memberCoinPriceIntroDialog.show(childFragmentManager, "MemberCoinPriceIntroDialog")
    }

    /**
     * A success with null data clears the list. Any other state keeps the current list and only
     * logs a warning.
     */
    internal fun onGoodsData(it: LiveState<List<GoodInfo>?>) {
        if (it is LiveState.Success) {
            binding.coinListView.updateData(it.data.orEmpty())
        } else {
            Logger.w("CoinChargeFragment", "onGoodsData err")
        }
    }

}
