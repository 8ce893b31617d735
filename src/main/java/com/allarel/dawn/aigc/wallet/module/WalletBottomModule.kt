/*
 * Runs the bottom purchase area of the wallet screen. It binds the layouts, puts a
 * WalletSpuAdapter into the goods list and fills the list when a LOAD_DATA_SUCCESS message carries
 * a WalletBuyState.Success. Tapping an item opens SpuInfoFragment. The buy callback opens the same
 * sheet when a good has several sub-goods; with one sub-good it records that sub-good in
 * curSpuGood and starts a package purchase through PayHelper. The PayHelper callback later reads
 * curSpuGood's image for the success dialog. onCreate must run before onMessage, because
 * bottomBinding is lateinit.
 */
package com.allarel.dawn.aigc.wallet.module

import android.content.Context
import android.os.Message
import android.view.ViewGroup
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.recyclerview.FixSpanDecor
import com.allarel.dawn.aigc.base.recyclerview.ItemClickAdapter
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.ViewUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.base.widget.Status
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuSubGood
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletBuyState
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.feature.dialog.FeatureSuccessDialog
import com.allarel.dawn.aigc.my.member.databinding.WalletBottomLayoutNewBinding
import com.allarel.dawn.aigc.my.member.databinding.WalletFragmentBinding
import com.allarel.dawn.aigc.wallet.adapter.WalletSpuAdapter
import com.allarel.dawn.aigc.wallet.event.WalletEventConstant
import com.allarel.dawn.aigc.wallet.fragment.SpuInfoFragment

/**
 * 购买处理
 */

class WalletBottomModule : BaseWalletModule(), IWalletBottom {
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // The bottom binding is taken from a view inside the fragment binding, so it must be bound
        // second. init() needs bottomBinding, so it runs after both.
        binding = WalletFragmentBinding.bind(parent)
        bottomBinding = WalletBottomLayoutNewBinding.bind(binding.walletBottomRoot.root)
        init()
        bottomBinding.walletBottomContent.applyWindowInsets()
        // On a subscription result, the callback waits for the account amount to refresh before it
        // shows the dialog. The lambda's last value, isSubScribe, is what PayHelper gets back.
        payHelper = PayHelper(fragment) { isSuccess, result, isSubScribe ->
            if (isSubScribe) {
                // 刷新会员信息
                memberViewModel.getAccountAmount().await()
                // The image comes from curSpuGood, which buyBlock sets just before doPackageBuy.
                // If no purchase went through buyBlock, the image is null.
                FeatureSuccessDialog.show(
                    fragment?.childFragmentManager,
                    curSpuGood?.image
                )

            }
            isSubScribe
        }

    }

    override fun onMessage(message: Message) {
        super.onMessage(message);
        when (message.what) {
            WalletEventConstant.LOAD_DATA_SUCCESS -> {
                // The hard cast expects a Success state; any other obj type throws
                // ClassCastException.
                val state = message.obj as WalletBuyState.Success
                val spuGoods = state.spuGoods
                // The list is marked NoMore, because this message hands over the whole goods list
                // at once.
                bottomBinding.goodRecyclerview.setStatus(Status.NoMore)
                adapter.updateDatas(spuGoods,true)
            }
        }
    }


    private fun init() {
        bottomBinding.rightsCenter.doubleClick {
            StatisticsUtil.clickEvent(PageIds.PAGER_ID_WALLET, "我的权益")
            GAIRouter.build("/gai/membership/rights").start()
        }
        adapter.buyBlock = { position ->
            val spuGood = adapter.getDataByPosition(position.toInt())
            spuGood?.also {
                // A null goodsList counts as 0, so it goes to the else branch. There getOrNull(0)
                // finds nothing and no purchase starts. Example: 3 sub-goods opens the details
                // sheet, 1 buys directly and 0 does nothing.
                val size = spuGood.goodsList?.size ?: 0
                if (size > 1) {
                    StatisticsUtil.clickEvent(PageIds.PAGER_ID_WALLET, "查看商品详情", mutableMapOf(
                        Pair("goods_name", spuGood.name ?: "")))
                    SpuInfoFragment.show(fragment?.parentFragmentManager,spuGood)
                    //展示对应的弹窗
                } else {
                    spuGood.goodsList?.getOrNull(0)?.let { curGood ->
                        // 无须点选可直接购买
                        StatisticsUtil.clickEvent(PageIds.PAGER_ID_WALLET, "${curGood.goodsId}-购买")
                        // This is stored before the purchase starts, so the PayHelper callback in
                        // onCreate can show this sub-good's image.
                        curSpuGood = curGood
                        payHelper?.doPackageBuy("确认购买页", curGood)
                    }
                }
            }
        }
        adapter.itemClickListener = object : ItemClickAdapter() {
            override fun onItemClick(position: Int) {
                // The cast expects the adapter to hold SpuGood items; an item of another type
                // would throw here.
                val spuGood = adapter.getDataByPosition(position) as SpuGood?
                spuGood?.also {
                    StatisticsUtil.clickEvent(PageIds.PAGER_ID_WALLET, "查看商品详情", mutableMapOf(
                        Pair("goods_name", spuGood.name ?: "")))
                    SpuInfoFragment.show(fragment?.parentFragmentManager,spuGood)
                }
            }
        }
        bottomBinding.goodRecyclerview.setAdapter(adapter)
        // The span is computed from a 115dp base size. It is passed to FixSpanDecor together with
        // a 6dp gap.
        val span = ViewUtils.getAutoSize(getDp(115f)).toInt()
        val decor = FixSpanDecor(span, getDp(6f), 3)
        decor.bindRecycleView(bottomBinding.goodRecyclerview)
    }

    /**
     * WalletBuyModule reads this value through the root module to pick the good for a coin
     * purchase.
     */
    override fun getCurrGoodInfo(): GoodInfo? {
        return currGood
    }

    private var currGood: GoodInfo? = null
    private lateinit var bottomBinding: WalletBottomLayoutNewBinding
    private lateinit var binding: WalletFragmentBinding
    private var curSpuGood: SpuSubGood? = null
    var payHelper: PayHelper? = null
    /**
     * Fetched from the shared ViewModelPool only on first use, which here is inside a subscription
     * callback.
     */
    val memberViewModel:MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

    companion object {
        private const val TAG: String = "WalletBottomModule"
    }

    override fun getKey(): Class<IWalletBottom> = IWalletBottom::class.java

    /**
     * Created together with the module, so init() can attach its callbacks during onCreate.
     */
    private val adapter: WalletSpuAdapter = WalletSpuAdapter()

}
