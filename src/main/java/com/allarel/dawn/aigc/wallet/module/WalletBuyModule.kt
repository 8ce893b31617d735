/*
 * Handles coin purchases on the wallet screen. handleBuy gets the current good from the
 * IWalletBottom module, found through the root module, and passes it to PayHelper.doXcoinBuy.
 * PayHelper is created in onCreate. On a subscription result, its callback refreshes the account
 * amount and then calls showSuccessDialog. onH5UrlResult closes the loading dialog and either
 * opens the agreement page or shows a load-failure toast.
 */
package com.allarel.dawn.aigc.wallet.module

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.commonbusiness.web.SystemSettingUIState

class WalletBuyModule : BaseWalletModule(), IWalletBuy {
    private fun handleBuy() {
        Logger.d(TAG, "handleBuy()")
        // If the bottom module has no current good, or onCreate has not yet created payHelper, no
        // purchase starts.
        getCurrGoodInfo()?.let {
            payHelper?.doXcoinBuy(it)
        }
    }



    private fun getCurrGoodInfo(): GoodInfo? {
        // Going through the root module lets the two modules share the selected good without
        // holding references to each other.
        return getRootModule(this).getModuleByKey(IWalletBottom::class.java).getCurrGoodInfo()
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        init()

    }

    private fun init(){
        payHelper = PayHelper(fragment) { isSuccess, result, isSubScribe ->
            if (isSubScribe) {
                // 刷新会员信息
                memberViewModel.getAccountAmount().await()
                // This only runs after the account amount refresh has finished.
                showSuccessDialog()
            }
            isSubScribe
        }
    }

    private fun onChooseClick(radioButton: View){

        Logger.d(TAG,"onChooseClick()")

    }

    private fun initProtocal(){
    }

    private fun onH5UrlResult(state: SystemSettingUIState) {
        // A success opens a page only for RECHARGE_AGREEMENT. A failure is handled only for
        // MEMBER_AGREEMENT. Every other state leaves the loading dialog open.
        if (state is SystemSettingUIState.H5StateSuccess) {
            if (state.type == "RECHARGE_AGREEMENT") {
                DialogUtil.closeLoading()
                // If the URL is null, loading still closes but no page opens.
                state.url?.let {
                    GAIRouter.build("/gai/login/web/common_web").putExtra("url", it).start()
                }
            }
        } else if (state is SystemSettingUIState.H5Failed && state.type == "MEMBER_AGREEMENT") {
            DialogUtil.closeLoading()
            showToast(com.allarel.dawn.aigc.base.R.string.GAIEmptyView_GAIEmptyView_loadFail)
        }
    }

    /**
     * 支付协议点击
     */
    private fun onPrivateClick(){
    }

    private fun showSuccessDialog(){

        Logger.d(TAG,"showSuccessDialog()")
    }
    private fun onBuyClick(view: View) {
        Logger.d(TAG,"onBuyClick()")
    }

    /**
     * This is the key that getModuleByKey uses to find this module.
     */
    override fun getKey(): Class<IWalletBuy> = IWalletBuy::class.java


    var payHelper: PayHelper? = null
    companion object {
        private const val TAG: String = "WalletBuyModule"
    }

    /**
     * The pool is looked up lazily, the first time the subscription callback needs it.
     */
    val memberViewModel:MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

}
