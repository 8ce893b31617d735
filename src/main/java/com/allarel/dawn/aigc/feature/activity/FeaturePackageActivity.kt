/*
 * Shows a screen of feature goods with the user's balance: onCreate starts collecting two flows
 * from a pooled MemberViewModel, shows the loading view and asks for the account amount. A
 * successful amount fills the balance row and requests the first goods page, so goods never load
 * before the balance. Goods results replace or extend the adapter and switch pull-up loading on or
 * off. currentPage is shared by the load-more listener, which advances it, and the goods error
 * branch, which steps it back. A buy tap compares the first price with the stored balance and
 * opens the wallet screen when the balance is short.
 */
package com.allarel.dawn.aigc.feature.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MyClassFooter
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.state.FeatureGoodsState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.feature.adapter.FeatureListAdapter
import com.allarel.dawn.aigc.my.member.databinding.ActivityFeaturePackageBinding
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR

import kotlinx.coroutines.launch

/**
 * 功能套餐
 */
class FeaturePackageActivity : BaseActivity() {

    private lateinit var binding: ActivityFeaturePackageBinding
    private var payHelper: PayHelper? = null

    /**
     * Zero-based page index passed to getFeatureGoods; it rises only on load-more with a non-empty
     * list and drops by one on a goods error, never below 0.
     */
    private var currentPage = 0
    private val viewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }
    private val adapter by lazy { FeatureListAdapter() }
    /**
     * Balance text from the last successful amount response. It stays null until then, and while
     * it is null a buy tap does nothing.
     */
    private var userBalance:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeaturePackageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtil.darkMode(this, true)
        StatusBarUtil.immersive(this)
        StatusBarUtil.setNavigationBarColor(this, com.allarel.dawn.aigc.base.utils.getColor(ResR.color.color_F5F6FA))

        // Each collect suspends, so each flow needs its own coroutine. Each emission goes to the
        // handleResp overload for its state type, and both coroutines end with the lifecycleScope.
        lifecycleScope.launch {
            viewModel.amountFlow.collect {
                handleResp(it)
            }
        }

        lifecycleScope.launch {
            viewModel.featureGoodsFlow.collect {
                handleResp(it)
            }
        }

        // Only the amount request starts here; the goods request is started from the amount
        // success branch.
        binding.slAll.showLoading()
        viewModel.getAccountAmount()

        initView()
        initSmartRefresLayout()

        // The callback's result is paySuccess itself, and showBuySuccessDialog is called only when
        // it is true.
        payHelper = PayHelper(activity = this) { _, _, paySuccess ->
            if (paySuccess) {
                showBuySuccessDialog()
            }
            paySuccess
        }
    }

    /**
     * Both error branches replace the screen with a retry view that shows loading and asks for the
     * amount again; only the non-network branch also toasts the server message.
     */
    private fun handleResp(state: AccountAmountState) {
        when (state) {
            is AccountAmountState.Success -> {
                binding.lineBattery.visibility = View.VISIBLE
                userBalance = state.amount?.account?.balance
                binding.teBalance.text = state.amount?.account?.balance
                requestFeatureData()
            }
            is AccountAmountState.Error -> {
                if (state.result.isNetworkError()) {
                    binding.slAll.showNetError(true, 1) {
                        binding.slAll.showLoading()
                        viewModel.getAccountAmount()
                    }
                } else {
                    binding.slAll.showLoadFailError(true, 1) {
                        binding.slAll.showLoading()
                        viewModel.getAccountAmount()
                    }
                    showToast(state.result.errorMsg)
                }
            }
        }
    }

    /**
     * showContent runs first for every goods result, clearing the loading or error view; the empty
     * and error branches below may replace it again.
     */
    private fun handleResp(state: FeatureGoodsState) {
        binding.slAll.showContent()
        when (state) {
            is FeatureGoodsState.Success -> {
                val data = state.data
                data?.let {
                    if (!it.content.isNullOrEmpty()) {//有数据
                        // first marks the first page, which replaces the list instead of
                        // appending, so a retried page 0 does not duplicate items.
                        if (it.first) {
                            adapter.setData(it.content)
                        } else {
                            adapter.addData(it.content)
                        }
                        //列表是否已经加载完毕
                        if (it.last) {
                            adapter.isLast = true
                            binding.smartResfreshLayout.setEnableLoadMore(false)
                        } else {
                            binding.smartResfreshLayout.setEnableLoadMore(true)
                        }
                    } else {
                        // An empty first page shows the empty view. An empty later page only marks
                        // the end, refreshes the adapter so it can draw with isLast, and stops
                        // load-more.
                        if (it.first) {
                            binding.slAll.showEmpty(
                                getString(BaseR.string.GAIUserCenter_LikeListVC_none),
                                getString(BaseR.string.GAIUserCenter_LikeListVC_showEmptyView),
                                resIcon = ResR.drawable.ic_white_empty_occupy
                            )
                        } else {
                            adapter.isLast = true
                            adapter.notifyDataSetChanged()
                            binding.smartResfreshLayout.setEnableLoadMore(false)
                        }
                    }
                }
                // Ends the footer animation whether or not rows arrived.
                binding.smartResfreshLayout.finishLoadMore()
            }

            is FeatureGoodsState.Error -> {
                // isFirstPage is read before the decrement. Example: load-more moves page 0 to 1,
                // then page 1 fails; isFirstPage is false, currentPage returns to 0, a toast
                // shows, and load-more is re-enabled so the next pull asks for page 1 again.
                val isFirstPage = currentPage == 0
                if (currentPage > 0) currentPage--
                if (isFirstPage) {
                    if (state.result.isNetworkError()) {
                        binding.slAll.showNetError(true, 1) {
                            requestFeatureData(true)
                        }
                    } else {
                        binding.slAll.showLoadFailError(true, 1) {
                            requestFeatureData(true)
                        }
                        showToast(state.result.errorMsg)
                    }
                } else {
                    if (state.result.isNetworkError()) {
                        showToast(BaseR.string.gaiyunxin_network_error)
                    } else if (state.result.isServerError()) {
                        showToast(BaseR.string.GAIEmptyView_GAIEmptyView_loadFail_message)
                    }
                    binding.smartResfreshLayout.setEnableLoadMore(true)
                }
                binding.smartResfreshLayout.finishLoadMore()
            }
        }
    }

    private fun showBuySuccessDialog() {
    }

    private fun initSmartRefresLayout() {
        Logger.d("BaseActivity", "initSmartRefresLayout()")
        //refresh footer
        binding.smartResfreshLayout.setRefreshFooter(MyClassFooter(this))
        //默认禁止下拉刷新与上拉加载
        binding.smartResfreshLayout.setEnableLoadMore(false)
        // Pull-down refresh stays off for good; load-more is turned on only by the goods handler.
        binding.smartResfreshLayout.setEnableRefresh(false)
        binding.smartResfreshLayout.setOnLoadMoreListener {
            Logger.d("BaseActivity", "onLoadMore()")
            // Disabled at once so a second pull cannot fire while this page is pending; the goods
            // handler turns it back on.
            binding.smartResfreshLayout.setEnableLoadMore(false)
            //当列表数据不为空时，则代表请求下一页数据
            if (!adapter.list.isNullOrEmpty()) {
                currentPage++
            }
            requestFeatureData()
        }
    }

    private fun initView() {
        binding.ivBack.doubleClick {
            finish()
        }

        // Opens the wallet half screen as a plain view, with coin 0.0 and is_charge false.
        binding.lineBattery.doubleClick {
            GAIRouter.build("/gai/wallet/half")
                .putExtra("coin_number", 0.0)
                .putExtra("is_charge", false).start()
        }

        // A failure to load the digit font is caught and leaves the default typeface.
        binding.teBalance?.let {
            try {
                it.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.rvBatteryList.adapter = adapter
        adapter.setBuyFeatureClickListener(object : FeatureListAdapter.OnBuyFeatureClickListener {
            override fun buyFeaturePackage(goodInfo: GoodInfo) {
                // Only price[0] is compared. Example: balance "12.5" and price 10 keep isRecharge
                // false, so no route opens; balance "5", or an empty balance string, opens the
                // wallet with coin_number 10 and is_charge true.
                var isRecharge = true
                goodInfo.let {
                    it.price?.let {
                        if (it.isNotEmpty()) {
                            val price = it[0]
                            userBalance?.let { ba ->
                                if (ba.isNotEmpty() && ba.toDouble() >= price.price) {
                                    //余额充足
                                    isRecharge = false
                                }
                                if (isRecharge) {//充值
                                    GAIRouter.build("/gai/wallet/half")
                                        .putExtra("coin_number", price.price)
                                        .putExtra("is_charge", true)
                                        .start()
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * isShowLoading is true only for retries from the full-screen error views; load-more and the
     * amount success path pass false.
     */
    private fun requestFeatureData(isShowLoading: Boolean = false) {
        if (isShowLoading) binding.slAll.showLoading()
        viewModel.getFeatureGoods(currentPage)
    }

    companion object {
        const val TYPE_ALL_GOOD = 1011
    }
}
