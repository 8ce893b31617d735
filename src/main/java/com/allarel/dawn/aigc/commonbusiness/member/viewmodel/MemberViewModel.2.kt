package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

// Coin home and coin pop loaders gather wallet data from several sources
// and publish a combined wallet state.
class MemberViewModel : BaseNoMVIViewModel() {

    /**
     * With no replay, a state emitted while nothing collects is lost, so collectors must subscribe
     * before a load is started.
     */
    val walletFlow: MutableSharedFlow<WalletState> = MutableSharedFlow<WalletState>()
    private var accountAmount: AccountAmountDetail? = null
    private var coinHomeJob: Job? = null
    private var coinPopJob: Job? = null

    fun getCoinHomeData() {
        // Cancelling the previous load stops an older, slower request from emitting after a newer
        // one.
        coinHomeJob?.cancel()
        coinHomeJob = viewModelScope.launch {
            // Every request is issued before the first await, so the four lookups overlap.
            val resourcePrice = getResourcePrice()
            val accountAmount = getAccountAmount(1)
            val goodsResource = getGoodsByType(20)
            val questionState = getCommonQuestion("WALLET")
            val resourcePriceResult = resourcePrice.await()
            val questionResult = questionState.await()
            val amountResult = accountAmount.await()
            val goodsResult = goodsResource.await()
            // The first failure wins, in this order: resource price, goods, then account amount. A
            // failed question lookup is not an error; the list becomes null instead.
            if (resourcePriceResult is LiveState.Error) {
                walletFlow.emit(WalletState.Error(resourcePriceResult.result))
                return@launch
            }
            if (goodsResult is LiveState.Error) {
                walletFlow.emit(WalletState.Error(goodsResult.result))
                return@launch
            }
            if (amountResult is AccountAmountState.Error) {
                walletFlow.emit(WalletState.Error(amountResult.result))
                return@launch
            }
            // Only Success or Error is expected here, so after the error checks the casts assume
            // Success.
            goodsResult as LiveState.Success<List<GoodInfo>>
            PayUtils.combineStoreGoods(goodsResult.data, PayUtils.getStoreGoods(goodsResult.data))
            val realQuestionList = (questionResult as? LiveState.Success)?.data
            //商品排序，按照排序字段排序
            val sortGoods = goodsResult.data.sortedBy { it.sort }
            //资源价格
            val resourcePriceList = (resourcePriceResult as LiveState.Success).data
            val walletState = WalletState.Success(
                realQuestionList,
                sortGoods,
                (amountResult as AccountAmountState.Success).amount,
                resourcePriceList
            )
            // Only the home load caches its state; the pop load does not.
            setCacheWalletState(walletState)
            walletFlow.emit(walletState)
        }
    }

    /**
     * Same pattern as the home load, but this one also fetches type-10 goods and passes no
     * resource prices.
     */
    fun getCoinPopData() {
        coinPopJob?.cancel()
        coinPopJob = viewModelScope.launch {
            val commonQuestion = getCommonQuestion("WALLET")//WALLET
            val accountAmount = getAccountAmount(1)
            val coinGoods = getGoodsByType(20)
            val goldGoods = getGoodsByType(10)
            val commonQuestionResult = commonQuestion.await()
            val accountAmountResult = accountAmount.await()
            val coinGoodsResult = coinGoods.await()
            val goldGoodsResult = goldGoods.await()
            // Gold goods are checked first, then coin goods, then account amount.
            if (goldGoodsResult is LiveState.Error) {
                walletFlow.emit(WalletState.Error(goldGoodsResult.result))
                return@launch
            }
            if (coinGoodsResult is LiveState.Error) {
                walletFlow.emit(WalletState.Error(coinGoodsResult.result))
                return@launch
            }
            if (accountAmountResult is AccountAmountState.Error) {
                walletFlow.emit(WalletState.Error(accountAmountResult.result))
                return@launch
            }
            coinGoodsResult as LiveState.Success<List<GoodInfo>>
            PayUtils.combineStoreGoods(coinGoodsResult.data, PayUtils.getStoreGoods(coinGoodsResult.data))
            //问题列表
            val realQuestionList = (commonQuestionResult as? LiveState.Success)?.data
            //商品排序，按照排序字段排序
            val sortGoods = coinGoodsResult.data.sortedBy { it.sort }

            val walletState = WalletState.Success(
                realQuestionList,
                sortGoods,
                (accountAmountResult as AccountAmountState.Success).amount,
                null,
                (goldGoodsResult as LiveState.Success).data
            )
            walletFlow.emit(walletState)
        }
    }

}
