package com.allarel.dawn.aigc.commonbusiness.member.viewmodel

import androidx.lifecycle.viewModelScope
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.BaseNoMVIViewModel
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.bean.AccountAmountDetail
import com.allarel.dawn.aigc.commonbusiness.member.bean.FqaVo
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuGood
import com.allarel.dawn.aigc.commonbusiness.member.state.AccountAmountState
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletBuyState
import com.allarel.dawn.aigc.commonbusiness.member.state.WalletState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow

class MemberViewModel : BaseNoMVIViewModel() {

    private var accountAmount: AccountAmountDetail? = null
    val walletFlow = MutableSharedFlow<WalletState>()
    val walletBuyFlow = MutableSharedFlow<WalletBuyState>()

    /**
     * With no replay or buffer, a value emitted while nothing is collecting is dropped, and emit
     * suspends until current collectors take it.
     */
    private val goodsEmitter = MutableSharedFlow<LiveState<List<GoodInfo>>>()

    fun reqGoods(goodsType: Int, subType: String?) {
        viewModelScope.launch {
            val deferred = getGoodsByType(goodsType, subType)
            val result = deferred.await()
            // A failure here is only logged and nothing is emitted, so collectors never see it.
            if (result !is LiveState.Success) {
                Logger.w("MemberViewModel", "reqGoods err")
                return@launch
            }
            // Ascending by price; sortedBy is stable, so goods with equal prices keep their
            // received order.
            goodsEmitter.emit(
                LiveState.Success(
                    (result as LiveState.Success<List<GoodInfo>>).data
                        .sortedBy { it.price }
                )
            )
        }
    }

    fun getWalletData() {
        viewModelScope.launch(Dispatchers.IO) {

            // All three requests start before the first await, so they run concurrently rather
            // than one after another.
            val fqaDeferred = getCommonQuestion("WALLET")
            val accountDeferred = getAccountAmount(1)
            val goodInfoDeferred = getGoodsByType(20)


            val fqaState = fqaDeferred.await()
            val accountState = accountDeferred.await()
            val goodInfoState = goodInfoDeferred.await()

            // Only the first failure is reported, checked in the order FAQ, goods, account; a
            // later failure is then ignored.
            if (fqaState is LiveState.Error) {
                withContext(Dispatchers.Main) {
                    reportWalletFqaError(fqaState)
                }
                return@launch
            }

            if (goodInfoState is LiveState.Error) {
                withContext(Dispatchers.Main) {
                    reportWalletGoodsError(goodInfoState)
                }
                return@launch
            }

            if (accountState is AccountAmountState.Error) {
                withContext(Dispatchers.Main) {
                    reportWalletAccountError(accountState)
                }
                return@launch
            }

            val goodsInfos = (goodInfoState as LiveState.Success<List<GoodInfo>>).data
            val storeGoods = PayUtils.getStoreGoods(goodsInfos)
            PayUtils.combineStoreGoods(goodsInfos, storeGoods)
            // sortedBy returns a new list, so goodsInfos keeps its received order.
            val allGoodsInfo = goodsInfos.sortedBy { it.price }

            val faq = (fqaState as LiveState.Success<List<FqaVo>>).data
            val amountDetail = (accountState as AccountAmountState.Success).amount

            val successState = WalletState.Success(faq, allGoodsInfo, amountDetail)
            // Only a full success is cached; it is stored on the IO thread before being shown on
            // Main.
            setCacheWalletState(successState)
            withContext(Dispatchers.Main) {
                showWalletState(successState)
            }

        }
    }

    fun getWalletBuyData(spuType: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            val accountDeferred = getAccountAmount(1)
            val goodInfoDeferred = getSupList(spuType)

            val accountState = accountDeferred.await()
            val goodInfoState = goodInfoDeferred.await()

            // A goods-list failure takes precedence over an account failure.
            if (goodInfoState is LiveState.Error) {
                withContext(Dispatchers.Main) {
                    reportWalletBuyListError(goodInfoState)
                }
                return@launch
            }

            if (accountState is AccountAmountState.Error) {
                withContext(Dispatchers.Main) {
                    reportWalletBuyAccountError(accountState)
                }
                return@launch
            }

            val goodsInfos = (goodInfoState as LiveState.Success<List<SpuGood>>).data
            val amountDetail = (accountState as AccountAmountState.Success).amount
            val walletBuyState = WalletBuyState.Success(goodsInfos, amountDetail)
            withContext(Dispatchers.Main) {
                showWalletBuy(walletBuyState)
            }
        }
    }
}
