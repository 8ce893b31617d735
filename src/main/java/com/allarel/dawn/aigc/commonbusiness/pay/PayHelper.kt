/*
 * Drives in-app purchases for a fragment or activity. Each buy entry point sets a buy type and a
 * JSON remark. doBuy then creates an order through the first IPayService that ServiceLoader finds
 * and hands the order to that service. The outcome arrives later on the service's payLive stream,
 * which init collects. onPayResult keeps only results whose order id equals buyingOrderId and
 * either shows failure UI or runs doResultCheck, which confirms success through the caller's
 * resultCheck or by polling the order status. buyType and buyingOrderId are shared mutable state
 * that onSaveInstance and onGetInstance carry across recreation, and outcomes reach the caller
 * through resultCallback.
 */
package com.allarel.dawn.aigc.commonbusiness.pay

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R as RBase
import com.allarel.dawn.aigc.base.dialog.DialogUtil
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionHor
import com.allarel.dawn.aigc.base.dialog.dialogTxtActionVer
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.safeDismiss
import com.allarel.dawn.aigc.base.utils.showToastCenter
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.PayUtils
import com.allarel.dawn.aigc.commonbusiness.member.entity.GoodInfo
import com.allarel.dawn.aigc.commonbusiness.member.entity.SpuSubGood
import com.allarel.dawn.aigc.pay.IntiRemark
import com.allarel.dawn.aigc.pay.NsfwRemark
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.PackageRemark
import com.allarel.dawn.aigc.pay.PayResult
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.pay.SubscribeRemark
import com.allarel.dawn.aigc.pay.XcornRemark
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import com.google.gson.Gson
import java.util.ServiceLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 支付帮助类
 */
class PayHelper (
    val fragment: Fragment? = null,
    val activity: FragmentActivity? = null,
    val resultCheck: (suspend (remark: String, detail: OrderDetail, authConnection: Boolean) -> Boolean)
) {
    /**
     * buyType holds one of these values, and it selects the success check, the refresh after
     * success and the detail page. The coin paths treat code 700 as insufficient balance.
     */
    companion object {
        const val TAG = "PayHelper"
        const val BUY_TYPE_PREMIEM = 0
        const val BUY_TYPE_NSFW = 1
        const val BUY_TYPE_COIN = 3
        const val BUY_TYPE_COIN_PACKAGE = 4
        const val BUY_TYPE_INTI = 2
        const val BUY_TYPE_COIN_GOOD = 5
        const val ERROR_CODE_XCOIN_NOT_ENOUGH = 700
    }
    /**
     * Id of the order created by the latest doBuy. Results for any other order are ignored, and
     * while this is null every result is ignored.
     */
    var buyingOrderId: String? =null
    /**
     * When true, checkSuccessByBusiness returns false for every buy type, so success is always
     * confirmed by polling payCheck.
     */
    var forbidenCustomCheck = false
    /**
     * Set by the buy entry points before doBuy and read again when the asynchronous result
     * arrives, so a second purchase started before the first result overwrites it.
     */
    var buyType: Int = 0
    /**
     * Receives the remark, the order detail (null when order creation failed), a success flag and
     * a code: 200 on success or when the timeout dialog is left, otherwise the failing result
     * code.
     */
    var resultCallback: ((remark: String, detail: OrderDetail?, result: Boolean, resultCode: Int) -> Unit)? = null

    /**
     * Decides who confirms success in doResultCheck. It is true only for BUY_TYPE_PREMIEM and
     * BUY_TYPE_INTI while forbidenCustomCheck is off, and then resultCheck alone is asked; for
     * other types payCheck polls first and resultCheck is called afterwards with authConnection
     * true.
     */
    private fun checkSuccessByBusiness():Boolean{
      return  if(forbidenCustomCheck){
          false
      }else{
          if(buyType == BUY_TYPE_PREMIEM || buyType == BUY_TYPE_INTI){
              true
          }else{
              false
          }
      }
    }

    /**
     * Collects payment results for as long as the owner's lifecycle scope lives; with neither
     * fragment nor activity nothing is collected. Reading viewLifecycleOwner requires the
     * fragment's view to exist when this helper is constructed.
     */
    init {
        (fragment?.viewLifecycleOwner?.lifecycleScope?:activity?.lifecycleScope)?.launch {
            ServiceLoader.load(IPayService::class.java).elementAtOrNull(0)?.payLive?.collect {
                onPayResult(it)
            }
        }
    }

    internal fun onPayResult(payResult: PayResult<OrderDetail>) {
        Logger.i(TAG,"onPayResult,buyingOrderId=$buyingOrderId,buyType=$buyType，curOrderId=${payResult.data?.orders?.id},remark=${payResult.data?.remark}，result=${payResult.code},${payResult.message}")
        // A non-empty remark also implies that data is non-null, which is what the !! dereferences
        // below rely on.
        if (payResult.data?.remark.isNullOrEmpty()||buyingOrderId.isNullOrEmpty()) {
            return
        }
        // Drops results for orders this helper did not start. A null order id in the result never
        // matches, because buyingOrderId is non-empty here.
        if(payResult.data?.orders?.id!=buyingOrderId){
            return
        }
        // On success the loading dialog opened in doBuy stays up until doResultCheck closes it.
        if (payResult.code == 0) {
            doResultCheck(payResult.data!!.remark!!,payResult.data!!)
        }else{
            //失败处理
            DialogUtil.closeLoading()
            // For coin-paid goods, an insufficient-balance code opens the wallet and reports
            // failure with code 700 directly, skipping the fail dialog.
            if(buyType == BUY_TYPE_COIN_PACKAGE ||buyType ==BUY_TYPE_COIN_GOOD) {
                if(payResult.code == ERROR_CODE_XCOIN_NOT_ENOUGH){
                    val method = fragment?.viewLifecycleOwner?.lifecycleScope ?: activity?.lifecycleScope
                    val act = fragment?.activity ?: activity
                    showToastCenter(getString(RBase.string.Buy_Commodity_Insufficient_Balance_149))
                    WalletHelper(method, act, 0.0, false).doStartWallet()
                    resultCallback?.invoke(payResult.data!!.remark!!,payResult.data!!,false,ERROR_CODE_XCOIN_NOT_ENOUGH)
                    return
                }
            }
            // Every other failure, including coin types with other codes, goes to the confirm
            // dialog.
            showFailNote(payResult.message, payResult.data!!.remark!!,payResult.data!!,payResult.code)
        }
    }

    /**
     * Pays in XCoin after a local balance check and an optional confirmation dialog.
     */
    fun doXCoinGoodBuy(
        price: Double, spcs: String, remark: String,skuId: String,
        confirmTitle: String? = null,
        confirmDesc: String? = null,
        orderType:Int = 2,
        gaiOrderType:Int = 3){
       // Example: a balance of 50 and a price of 80 give rest -30, so the toast shows and
       // WalletHelper receives -30 instead of an order being created.
       val rest = MemberModelManager.getBalanceAmount()-price
        if(rest<0){
            val method = fragment?.viewLifecycleOwner?.lifecycleScope ?: activity?.lifecycleScope
            val act = fragment?.activity ?: activity
            showToastCenter(getString(RBase.string.Buy_Commodity_Insufficient_Balance_149))
            WalletHelper(method, act, rest, false).doStartWallet()
            return
        }
        // Because buyType is assigned inside the lambda, a cancelled confirmation leaves the
        // previous buy type untouched.
        val doBuy:()->Unit = {
            buyType = BUY_TYPE_COIN_GOOD
            doBuy(skuId, price, spcs, remark,null, "XCoin", PayType.PAY_TYPE_XCOIN, orderType,gaiOrderType)
        }
        // Without a description the purchase starts at once; a title alone does not bring up a
        // dialog.
        if(confirmDesc.isNullOrEmpty()){
            doBuy()
        }else{
            val manager = fragment?.fragmentManager ?: activity?.supportFragmentManager
            // Without a fragment manager the dialog cannot show and nothing is bought.
            if (manager != null) {
                dialogTxtActionHor(
                    title = confirmTitle?:getString(RBase.string.Buy_Commodity_Whether_149),
                    desc = confirmDesc,
                    positive = getString(RBase.string.Buy_Commodity_Confirm_149),
                    negative = getString(RBase.string.Buy_Commodity_Cancel_149),
                    isCanceledOnTouchOutside = false,
                    onPositiveClick = {dialog->
                        safeDismiss(dialog, true)
                        doBuy()
                    },
                    onNegativeClick = {dialog->
                        safeDismiss(dialog, true)
                    }
                ).show(manager)
            }
        }
    }

    /**
     * resultCallback fires only when the user taps the positive button, so with no fragment
     * manager the caller never hears of the failure.
     */
    internal fun showFailNote(message: String?,remark: String,detail: OrderDetail?,resultCode:Int) {
        val manager = fragment?.fragmentManager ?: activity?.supportFragmentManager
        if (manager != null) {
            DialogUtil.showConfirmDialog(
                manager,
                desc = message ?: "",
                positive = getString(RBase.string.Creat_Role_General_copy7),
                onPositiveClick = { dialog ->
                    resultCallback?.invoke(remark,detail,false,resultCode)
                    safeDismiss(dialog, true)
                }
            )
        }
    }


    /**
     * The result is not returned here; it arrives later through payLive and onPayResult.
     */
    fun doBuy(
        skuId: String,
        price: Double,
        specs: String,
        remark: String?,
        parentCodeID:String? = null,
        currency: String = "JPY",
        payType: PayType,
        orderType: Int ,
        gaiOrderType: Int,
    ) {
        // Each guard returns silently: with no pay service, no host activity or no logged-in user
        // there is no loading dialog, no order and no callback.
        val payService = ServiceLoader.load(IPayService::class.java).elementAtOrNull(0)?:return
        val activity = (fragment?.activity?:this.activity)?:return
        val userId =AccountManager.userInfo?.userNo?:return
        val method = fragment?.viewLifecycleOwner?.lifecycleScope ?: this.activity?.lifecycleScope
        method?.launch {
            // This loading dialog is closed on failure below, or later by onPayResult or
            // doResultCheck.
            DialogUtil.showLoadingDialog(activity)
            val result =
                payService.createOrder(skuId, price, 0.0, specs,1, remark, currency, gaiOrderType)
            if (result.code == 0&&result.data!=null) {
                // The id must be stored before orderBuy, otherwise a result that comes back
                // quickly would fail the buyingOrderId match in onPayResult and be discarded.
                buyingOrderId = result.data?.orders?.id
                payService.orderBuy(activity, userId, result.data!!,parentCodeID, payType, orderType)
            } else {
                //失败处理
                if(result.code ==700){
                    MemberModelManager.updateAmount()
                }
                DialogUtil.closeLoading()
                // No order exists yet, so detail is null and a missing remark becomes an empty
                // string.
                showFailNote(result.message,remark?:"",null,result.code)
            }
        }
    }

    /**
     * Serialises the description and npc id as the remark and reuses npcId as the specs. Because
     * it runs through doXCoinGoodBuy, buyType ends up as BUY_TYPE_COIN_GOOD.
     */
    fun doNsfwBuy(skuId: String,price: Double,npcId: String,desc: String?,confirmTitle:String? = null,confirmDesc:String? = null){
       val remark = Gson().toJson(NsfwRemark(desc,npcId))
        doXCoinGoodBuy(price,npcId,remark,skuId, confirmTitle, confirmDesc, 3, 7)
    }

    /**
     * Subscription purchase through Google pay, with roleId passed as specs and parentCode as
     * parentCodeID.
     */
    fun doGoodRightBuy(mGoodRight: GoodInfo) {
        buyType = BUY_TYPE_PREMIEM
        val skuId = mGoodRight.code
        val price = PayUtils.getGoodPrice(mGoodRight)
        val currency = PayUtils.getGoodCurrency(mGoodRight)
        val remark = Gson().toJson(SubscribeRemark(mGoodRight.name, mGoodRight.roleId))
        doBuy(
            skuId, price, mGoodRight.roleId,remark, mGoodRight.parentCode,currency, PayType.PAY_TYPE_GOOGLE,1, 1
        )
    }

    fun doInitBuy(skuId: String, price: Double, currency: String,npcId: String,desc: String?) {
        // 2 equals BUY_TYPE_INTI, so success is confirmed by resultCheck rather than by polling.
        buyType = 2
        val remark = Gson().toJson(IntiRemark(desc,npcId))
        doBuy(
            skuId, price, npcId,remark,null, currency, PayType.PAY_TYPE_GOOGLE,0, 0
        )
    }

    /**
     * On failure, a timeout dialog offers retry, details or close. On success, cached member data
     * is refreshed according to the buy type and resultCallback reports true with 200.
     */
    fun doResultCheck(remark: String, detail: OrderDetail) {
       val method = fragment?.viewLifecycleOwner?.lifecycleScope ?: activity?.lifecycleScope
        method?.launch {
            val result = if(!checkSuccessByBusiness()){
                payCheck(buyingOrderId)
            }else{
                resultCheck(remark,detail,false)
            }
            Logger.d(TAG, "doResultCheck,result=$result")
            if (!result) {
                DialogUtil.closeLoading()
                val manager = fragment?.fragmentManager ?: activity?.supportFragmentManager
                if (manager != null) {
                    Logger.d(TAG, "doResultCheck,showdialog=$result")
                    // Details and Close both report true with code 200 to resultCallback; only
                    // Refresh keeps the check going.
                    dialogTxtActionVer(
                        title = getString(RBase.string.Shop_Recharge_Timeout_Processing_149),
                        desc = getString(RBase.string.Shop_Recharge_Timeout_Text1_149),
                        primaryTxt = getString(RBase.string.Shop_Recharge_Timeout_Refresh_149),
                        minorTxt1 = getString(RBase.string.Shop_Recharge_Timeout_Detail_149),
                        minorTxt2 = getString(RBase.string.Shop_Recharge_Timeout_Close_149),
                        isCanceledOnTouchOutside = false,
                        onPrimaryClick = {
                            val act = fragment?.activity ?: activity
                            if (act != null) {
                                // Retry shows the loading dialog again and then reruns the whole
                                // check recursively.
                                DialogUtil.showLoadingDialog(act)
                                safeDismiss(it, true)
                                doResultCheck(remark,detail)
                            }
                        },
                        onMinor1Click = {
                            jumpDetailPage(buyType)
                            resultCallback?.invoke(remark,detail,true,200)
                            safeDismiss(it, true)
                        },
                        onMinor2Click = {
                            resultCallback?.invoke(remark,detail,true,200)
                            safeDismiss(it, true)
                        }
                    ).show(manager)
                }
            } else {
                // BUY_TYPE_NSFW and BUY_TYPE_INTI have no branch here, so nothing is refreshed for
                // them.
                when(buyType){
                    BUY_TYPE_PREMIEM->{MemberModelManager.updateAmount()}
                    BUY_TYPE_COIN_PACKAGE->{
                        MemberModelManager.updateUserResource()
                    }
                    BUY_TYPE_COIN_GOOD->{
                        MemberModelManager.updateUserResource()
                    }
                    BUY_TYPE_COIN->{
                        MemberModelManager.updateAmount()
                    }
                }
                // For polled types, resultCheck runs after payCheck has confirmed, with
                // authConnection true, and its return value is not used.
                if(!checkSuccessByBusiness()){
                    resultCheck(remark,detail,true)
                }
                resultCallback?.invoke(remark,detail,true,200)
                DialogUtil.closeLoading()
            }
        }
    }

    /**
     * Restores the pending order after recreation; when buyingType is missing it falls back to
     * BUY_TYPE_COIN.
     */
    fun onGetInstance(outBundle: Bundle?) {
        if (outBundle != null) {
            buyingOrderId = outBundle.getString("buyingOrderId")
            buyType = outBundle.getInt("buyingType",BUY_TYPE_COIN)
        }
    }

    /**
     * Writes only while an order is pending, so buyType is saved only together with an order id.
     */
    fun onSaveInstance(outBundle: Bundle) {
        if (buyingOrderId != null) {
            outBundle.putString("buyingOrderId", buyingOrderId)
            outBundle.putInt("buyingType", buyType)
        }
    }

    /**
     * Polls up to three times, waiting 2, 4 and 6 seconds before each query (12 seconds at worst),
     * and returns true as soon as a status of 2 comes back. A null id or a missing service returns
     * false at once.
     */
    private suspend fun payCheck(orderId: String?): Boolean {
        if (orderId == null) {
            return false
        }
        val payService = ServiceLoader.load(IPayService::class.java).elementAtOrNull(0)?:return false
        for (i in 0 until 3) {
            delay((i + 1) * 2000L)
            val orderResult = payService.getOrderStatus(orderId)
            Logger.d(TAG, "payCheck status=$orderResult")
            if (orderResult != null && orderResult.status == 2) {
                return true
            }
        }
        return false
    }

    /**
     * Only BUY_TYPE_PREMIEM opens the subscription list route. Every other value, including
     * BUY_TYPE_COIN_GOOD through else, opens the purchase record web page.
     */
    private fun jumpDetailPage(buyType: Int) {
        when (buyType) {
            BUY_TYPE_PREMIEM -> {
                GAIRouter.build("/gai/pay/subscribe_list").start()
            }
            BUY_TYPE_NSFW, BUY_TYPE_INTI -> {
                AppUtil.jumpWeb("PURCHASE_RECORD")
            }
            BUY_TYPE_COIN -> {
                AppUtil.jumpWeb("PURCHASE_RECORD")
            }
            BUY_TYPE_COIN_PACKAGE -> {
                AppUtil.jumpWeb("PURCHASE_RECORD")
            }
            else -> {
                AppUtil.jumpWeb("PURCHASE_RECORD")
            }
        }
    }

    /**
     * Runs block only on the positive button. When pageName is set, both buttons log a click event
     * keyed by the sku id and the dialog receives that page name.
     */
    private fun confirmBuy(
        pageName:String?,skuID: String, goodeId: Long, desc: CharSequence,
        clickSlsParam:Map<String, String>?=null, block: () -> Unit
    ) {
        // Uses parentFragmentManager here, while the other dialogs use fragmentManager.
        val manager = fragment?.parentFragmentManager ?: activity?.supportFragmentManager
        if (manager != null) {
            dialogTxtActionHor(
                title = getString(RBase.string.Buy_Commodity_Whether_149),
                desc = desc,
                positive = getString(RBase.string.Buy_Commodity_Confirm_149),
                negative = getString(RBase.string.Buy_Commodity_Cancel_149),
                isCanceledOnTouchOutside = false,
                onPositiveClick = {
                    safeDismiss(it, true)
                    if (pageName != null) {
                        StatisticsUtil.clickEvent("$skuID-确认购买","",pageName,clickSlsParam)
                    }
                    block()
                },
                onNegativeClick = {
                    safeDismiss(it, true)
                    if (pageName != null) {
                        StatisticsUtil.clickEvent("$skuID-再想想","",pageName,clickSlsParam)
                    }
                }
            ).apply{
                if (pageName != null) {
                    this.setStatisticsPageName(pageName)
                }
            }.show(manager)
        }
    }

    /**
     * Adapts a SpuSubGood: its coin count becomes the price, and a null spec or name becomes an
     * empty string.
     */
    fun doPackageBuy(
       pageName:String, spuSubGood: SpuSubGood,
       clickSlsParam:Map<String, String>?=null) {
        val price = spuSubGood.goodsCoinNum
        doPackageBuy(
            pageName,price, spuSubGood.goodsSpec?:"", spuSubGood.goodsName?:"",
            spuSubGood.goodsCode,
            spuSubGood.goodsId.toLong(),
            clickSlsParam
        )
    }

    fun doPackageBuy(
        pageName:String,
        price: Double,
        spcs: String,
        name: String,
        skuId: String, goodId: Long,
        clickSlsParam:Map<String, String>?=null
    ) {
        // Same balance check and wallet redirect as in doXCoinGoodBuy.
        val rest = MemberModelManager.getBalanceAmount()-price
        if(rest<0){
            val method = fragment?.viewLifecycleOwner?.lifecycleScope ?: activity?.lifecycleScope
            val act = fragment?.activity ?: activity
            showToastCenter(getString(RBase.string.Buy_Commodity_Insufficient_Balance_149))
            WalletHelper(method, act, rest, false).doStartWallet()
            return
        }
        // The description shows the price truncated to an integer (12.9 becomes 12), followed by
        // the spec and name joined without a separator.
        confirmBuy(
            pageName,
            skuId,
            goodId,
            AppUtil.context.getString(
                RBase.string.Buy_Commodity_Consume_149,
                price.toInt().toString() + "",
                spcs + name
            ),
            clickSlsParam
        ) {
            // Set only after confirmation, right before doBuy, which creates an XCoin order that
            // uses the sku id as specs too.
            buyType = BUY_TYPE_COIN_PACKAGE
            doBuy(
                skuId, price, skuId,
                Gson().toJson(PackageRemark(name)), null,
                "XCoin",
                PayType.PAY_TYPE_XCOIN,
                2,
                3
            )
        }
    }

    /**
     * Buys coins through Google pay in the good's own currency, with its code serving as both sku
     * id and specs.
     */
    fun doXcoinBuy(mGoodRight: GoodInfo) {
        buyType = BUY_TYPE_COIN
        val skuId = mGoodRight.code
        val price = PayUtils.getGoodPrice(mGoodRight)
        val currency = PayUtils.getGoodCurrency(mGoodRight)
        val remark = Gson().toJson(XcornRemark(mGoodRight.name))
        doBuy(
            skuId, price, mGoodRight.code,
            remark, null, currency, PayType.PAY_TYPE_GOOGLE,
            0,
            2
        )
    }


    fun doPackageBuy(pageName:String,mGoodRight: GoodInfo) {
        // With no price entry the price is 0.0, which passes the balance check whenever the
        // balance is not negative.
        val price = mGoodRight.price.getOrNull(0)?.price ?: 0.0
        val name = mGoodRight.multilingual.firstOrNull()?.name ?: ""
        doPackageBuy(pageName,price, "", name, mGoodRight.code, 0L)
    }
}
