/*
 * Serves requests made through IBridge on behalf of one BaseActivity: login, payment and member
 * purchase, downloads, sharing, routing, scheme opening, status bar styling and device or token
 * queries. Requests that finish later park their IBridgeCallback in a single-slot field and return
 * at once. A later event completes that callback and clears the slot: an AccountManager login
 * success, a PayHelper result, a code-0 emission on the IPayService payLive flow, or a
 * routerCallbackLive event carrying ROUTER_RESULT_KEY. A second request of the same kind before
 * completion replaces the pending callback, so only the latest one is answered. Listeners and
 * coroutines are tied to the activity lifecycle and wound down on ON_DESTROY.
 */
package com.allarel.dawn.aigc.commonbusiness.bridge

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.dialog.getCurrentShareDialog
import com.allarel.dawn.aigc.base.file.FileDownUtils
import com.allarel.dawn.aigc.base.http.UUIDUtil
import com.allarel.dawn.aigc.base.livedata.GlobalLiveManager
import com.allarel.dawn.aigc.base.utilcode.util.AppUtils
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.deepLinkJump
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.common.data.login.LoginResponseData
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.pay.PayHelper
import com.allarel.dawn.aigc.commonbusiness.pay.WalletHelper
import com.allarel.dawn.aigc.pay.OrderDetail
import com.allarel.dawn.aigc.pay.PayType
import com.allarel.dawn.aigc.serviceapi.main.ILogoutService
import com.allarel.dawn.aigc.serviceapi.third.IPayService
import com.allarel.dawn.aigc.share.CurrentShareParam
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ServiceLoader
import kotlin.collections.elementAtOrNull

open class CommonBridgeImpl(val activity: BaseActivity) : IBridge, AccountManager.AccountManagerListener {
    /**
     * Set by login and completed with the token in onLoginSuccess. A failed login leaves it
     * pending, because onLoginFailed does nothing.
     */
    private var loginCompletionHandler : IBridgeCallback<Any>? = null
    /**
     * Set by pay and answered only through handlePayResult, which clears it after one completion.
     */
    private var payHandler : IBridgeCallback<Any>? = null
    /**
     * Set by openRouteWithCallBack and completed by onDataCallback when a matching router result
     * arrives.
     */
    private var curCompletionHandler : IBridgeCallback<Any>? = null
    /**
     * Holds the order from the last code-0 payLive emission. memberRightBuy and xcoinPay reset it
     * to null before starting a new purchase.
     */
    var successOrder : OrderDetail?= null
    /**
     * Sent as the router_key_callback query value and used to filter routerCallbackLive events, so
     * both uses must stay equal.
     */
    val ROUTER_RESULT_KEY = "ROUTER_CALL_BACK"
    val TAG = "CommonBridgeImpl"

    /**
     * Created lazily by initPayHelper and reused for every later pay call.
     */
    private var payHelper : PayHelper?= null

    /**
     * Shared by memberRightBuy and xcoinPay; whichever ran last owns it. It is completed with
     * "success" only on a code-0 payLive emission, so failed payments leave it pending.
     */
    private var payHandler2 : IBridgeCallback<Any>? = null
    init {
        // Paired with the removal in ON_DESTROY below, so the bridge stops receiving login events
        // once the activity is gone.
        AccountManager.addAccountManagerListener(this)
        activity.lifecycle.addObserver(object : LifecycleEventObserver{
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {

                    Lifecycle.Event.ON_DESTROY -> {
                        // The observer unregisters itself so it fires only once.
                        activity.lifecycle.removeObserver(this)
                        AccountManager.removeAccountManagerListener(this@CommonBridgeImpl)
                    }

                    else -> {

                    }
                }

            }
        })
        // With the activity as LifecycleOwner, events are delivered only while the activity is at
        // least started. Events with any other key are ignored.
        GlobalLiveManager.routerCallbackLive.observe(activity) {
            if (ROUTER_RESULT_KEY == it.key) {
                onDataCallback(it.result)
            }
        }
        // Collection runs in lifecycleScope and is cancelled with the activity. Only the first
        // IPayService that ServiceLoader finds is used; if there is none, nothing is collected.
        activity.lifecycleScope.launch {
            ServiceLoader.load(IPayService::class.java).elementAtOrNull(0)?.payLive?.collect {
                // Non-zero codes are ignored. successOrder is updated even when no callback is
                // pending.
                if (it.code == 0) {
                    successOrder = it.data
                    payHandler2?.let {
                        it.complete("success")
                        payHandler2 = null
                    }
                }
            }
        }
    }


    /**
     * Sends {"orderId","code"} to the pending pay callback. On success, code is forced to 200
     * whatever the code argument is. On failure the given code is passed through, e.g. pay with an
     * empty spec sends {"orderId":"","code":-1}. If no callback is pending, nothing is sent.
     */
    private fun handlePayResult(orderId: String?, isSuccess: Boolean, code: Int) {
        try {
            //{orderId: string, code: number}
            val jsonObject = JSONObject()
            jsonObject.put("orderId", orderId)
            if (isSuccess) {
                jsonObject.put("code", 200)
            } else {
                jsonObject.put("code", code)
            }
            payHandler?.complete(jsonObject.toString())
            payHandler = null
        }catch (e : Exception) {

        }
    }
    /**
     * Both a pending handler and a non-null param are required. A null param leaves the handler
     * waiting for a later event.
     */
    private fun onDataCallback(param : String?) {
        Log.d(TAG, "onDataCallback param=${param},curCompletionHandler=${curCompletionHandler}")
        if (curCompletionHandler !=null && param != null) {
            curCompletionHandler?.complete(param)
            curCompletionHandler = null
        }
    }

    /**
     * True only for a non-empty url that some activity resolves for ACTION_VIEW; this matches the
     * intent openScheme starts.
     */
    override fun canOpenScheme(url: String?): Boolean {
        return !url.isNullOrEmpty() && Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .resolveActivity(activity.packageManager) != null
    }

    override fun closeAndGo(param: String) {

    }

    /**
     * Expects JSON with "url" and "type". An empty param or url returns without ever calling the
     * handler. Progress is pushed through setProgressData, and fail or success end the request
     * through complete.
     */
    override fun download(param: String?, handler: IBridgeCallback<Any>) {
        if (param.isNullOrEmpty()) return
        // A malformed param makes JSONObject throw here, and this method does not catch it.
        val jsonObject = JSONObject(param.toString())
        var url = jsonObject.optString("url")
        var type = jsonObject.optString("type")
        if (url.isNullOrEmpty()) return
        activity.lifecycleScope.launch {
            // The caller learns only the status strings: the error message and output file URL are
            // not put in the reply.
            FileDownUtils.startDownload(activity, type, url, { p ->
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("progress", p)
                    jsonObject.put("status", "downloading")
                    handler.setProgressData(jsonObject.toString())
                } catch (e : Throwable){
                    e.printStackTrace()
                }
            }, { errorMsg ->
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("progress", "0")
                    jsonObject.put("status", "fail")
                    handler.complete(jsonObject.toString())
                } catch (e : Throwable){
                    e.printStackTrace()
                }
            }, { outputFileUrl ->
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("progress", "100")
                    jsonObject.put("status", "success")
                    handler.complete(jsonObject.toString())
                } catch (e : Throwable){
                    e.printStackTrace()
                }
            })
        }

    }

    /**
     * Returns JSON with deviceId, deviceType (Build.MODEL), os (Build.MANUFACTURER), systemVersion
     * (the integer API level, e.g. 33) and appVersion. On any exception it returns "".
     */
    override fun getAppDescription(param: Any?): String? {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("deviceId", UUIDUtil.generateUUID())
            jsonObject.put("deviceType", Build.MODEL)
            jsonObject.put("os", Build.MANUFACTURER)
            jsonObject.put("systemVersion", Build.VERSION.SDK_INT)
            jsonObject.put("appVersion", AppUtils.getRealAppVersionName())
            Logger.d(TAG, "getAppDescription${param}result=${jsonObject}")
            return jsonObject.toString()
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Returns the current login token, or "" when there is none or reading it throws.
     */
    override fun getToken(param: Any?): String? {
        try {
            Logger.d(TAG, "getToken${param}")
            AccountManager.loginToken?.let {
                return it
            }
            return ""
        } catch (e : Exception) {
            e.printStackTrace()
        }
        return ""
    }
    /**
     * Runs before each doBuy but builds the helper only once. The constructor lambda always
     * returns true, and resultCallback sends every result to handlePayResult with the order id, or
     * "" when it is absent.
     */
    fun initPayHelper() {
        if (payHelper == null) {
            payHelper = PayHelper(null, activity) { _, _, _ ->
                true
            }.apply {
                this.forbidenCustomCheck = true
            }
            payHelper?.resultCallback = { remark, detail, isSuccess, code -> //给h5的回调
                Logger.d(TAG,"pay resultCallback remark=" + remark + " detail=" + detail + " isSuccess=" + isSuccess)
                handlePayResult(detail?.orders?.id ?: "", isSuccess, code)
            }
        }
    }
    /**
     * Reads an optional "isHalf" flag. A null or malformed param fails to parse, leaving isHalf
     * false and opening the full login page. The handler is stored before navigation so
     * onLoginSuccess can answer it.
     */
    override fun login(param: String?, handler : IBridgeCallback<Any>) {
        var isHalf = false
        try {
            isHalf = JSONObject(param ?: "").optBoolean("isHalf")
        } catch (e : Exception) {
            e.printStackTrace()
        }
        loginCompletionHandler = handler
        if (isHalf) {
            GAIRouter.build("/gai/login/LoginHalfActivity").start()
        } else {
            GAIRouter.build("/gai/login/LoginActivity").start()
        }
    }

    /**
     * Delegates to the first ILogoutService found by ServiceLoader inside a lifecycle coroutine;
     * it does nothing if none exists.
     */
    override fun logout() {
        activity.lifecycleScope.launch {
            ServiceLoader.load(ILogoutService::class.java).elementAtOrNull(0)?.logout(
                activity
            )
        }
    }

    /**
     * The handler is stored before validation, so a request without a benefit code returns early
     * and still leaves payHandler2 pending. Completion comes only from the payLive collector.
     */
    override fun memberRightBuy(param: Any?, handler: IBridgeCallback<Any>) {
        try {
            successOrder = null
            payHandler2 = handler
            Logger.d(TAG, "memberRightBuy param=${param}")
            // A null param becomes the text "null", which JSONObject rejects; the catch below
            // absorbs that.
            val json = JSONObject(param.toString())
            //{benefitCode, defaultPlus(boolean), supportPkg(integer)}
            var benefitCode = json.optString("benefitCode")
            // Accepts both "benefitCode" and "benefit_code"; the camel-case key wins when both are
            // present.
            if (benefitCode.isNullOrEmpty()) {
                benefitCode = json.optString("benefit_code")
            }
            var defaultPlus = json.optBoolean("defaultPlus", false)
            var supportPkg = json.optInt("supportPkg", 0)
            if (benefitCode.isNullOrEmpty()) {
                return
            }
            // supportPkg 1 passes "default", and any other value passes "".
            MemberModelManager.startHalfBuyAuto(benefitCode, if (supportPkg == 1) "default" else "", "H5", false, defaultPlus)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun onExitLogin() {

    }

    override fun onLoginFailed() {

    }

    /**
     * Completes only a login started through login, replying with the token string, then clears it
     * so the next success does not answer twice.
     */
    override fun onLoginSuccess(loginData: LoginResponseData, userInfo: UserInfo) {
        loginCompletionHandler?.let {
            Log.d(TAG, "onLoginSuccess")
            it.complete(loginData.token)
            loginCompletionHandler = null
        }
    }

    /**
     * Adds the callback key with "&" if the route already has a query, otherwise with "?&". For
     * example, "/a" becomes "/a?&router_key_callback=ROUTER_CALL_BACK", and "/a?x=1" becomes
     * "/a?x=1&router_key_callback=ROUTER_CALL_BACK". A null or empty route returns without storing
     * the handler.
     */
    override fun openRouteWithCallBack(router: String?, handler : IBridgeCallback<Any>) {
        if (router.isNullOrEmpty()) return
        val path = if (router.contains("?")) {
            "${router}&router_key_callback=${ROUTER_RESULT_KEY}"
        } else {
            "${router}?&router_key_callback=${ROUTER_RESULT_KEY}"
        }
        path.deepLinkJump()
        curCompletionHandler = handler
    }

    override fun openRouter(router: String?) {
        router.deepLinkJump()
    }

    /**
     * Starts an ACTION_VIEW intent. When no app can handle the url, the ActivityNotFoundException
     * is caught and nothing else happens.
     */
    override fun openScheme(url : String?) {
        if (url.isNullOrEmpty()) return

        val intentView = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            activity.startActivity(intentView)
        } catch (e : ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the product fields from JSON. orderType 2 selects PAY_TYPE_XCOIN and any other value
     * selects PAY_TYPE_GOOGLE, while the raw orderType is also passed on. A missing price reads as
     * NaN through optDouble.
     */
    override fun pay(param: Any?, handler: IBridgeCallback<Any>?) {
        try {
            Logger.d(TAG, "pay param=${param}")
            val json = JSONObject(param.toString())
            // {productId, price, spec, remark, productParentCode, currency, orderType: number(支付方式 1 Google pay, 2 X-Coin支付), gaiOrderType}
            val productId = json.optString("productId")
            val price = json.optDouble("price")
            val spec = json.optString("spec")
            val remark = json.optString("remark")
            val currency = json.optString("currency")
            val productParentCode = json.optString("productParentCode")
            val orderType = json.optInt("orderType")
            val gaiOrderType = json.optInt("gaiOrderType")
            // An empty productId, spec or currency answers the handler at once with code -1 and an
            // empty orderId.
            if (productId.isNullOrEmpty() || spec.isNullOrEmpty() || currency.isNullOrEmpty()) {
                payHandler = handler
                handlePayResult("", false, -1)
                return
            }
            payHandler = handler
            initPayHelper()
            // doBuy runs in the activity's lifecycle scope; its outcome reaches the caller through
            // resultCallback and handlePayResult.
            activity.lifecycleScope.launch {
                payHelper?.doBuy(
                    productId,
                    price, spec, remark, productParentCode, currency,
                    if (orderType == 2) PayType.PAY_TYPE_XCOIN else PayType.PAY_TYPE_GOOGLE,
                    orderType, gaiOrderType
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun reload() {

    }

    /**
     * A style of "dark", in any letter case, calls darkMode with false; any other or missing style
     * calls it with true. The navigation bar colour comes from "nvaColor" and defaults to opaque
     * black 0xFF000000.
     */
    override fun setStatusBarStyle(param: String?) {
        var style = ""
        var navigationColor = 0xFF000000.toInt()
        try {
            val json = JSONObject(param ?: "")
            style = json.optString("style")
            try {
                navigationColor = json.optInt("nvaColor", 0xFF000000.toInt())
            } catch (e : Exception) {
                e.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (style.equals("dark", true)) {
                StatusBarUtil.darkMode(activity, false)
            } else {
                StatusBarUtil.darkMode(activity, true)
            }
            StatusBarUtil.setNavigationBarColor(activity, navigationColor)
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    override fun setValue(json: JSONObject) {

    }

    /**
     * A non-empty "url" is required. "content" and "page_reason" go into the dialog parameters
     * with an empty title.
     */
    override fun share(param: String?) {
        if (param.isNullOrEmpty()) return
        try {
            val jsonObject = JSONObject(param)
            var shareUrl = jsonObject.optString("url")
            var shareCopyRight = jsonObject.optString("content")
            var pageReason = jsonObject.optString("page_reason")
            if (shareUrl.isNullOrEmpty()) {
                return
            }
            // 发起
            getCurrentShareDialog(
                CurrentShareParam(
                    "",
                    shareUrl,
                    shareCopyRight,
                    pageReason
                )
            ).show(activity.supportFragmentManager, "CurrentShareParam")
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike share, it reads "title" and always passes "H5" where share passes page_reason.
     */
    override fun shareNew(param: String?) {
        if (param.isNullOrEmpty()) return
        try {
            val jsonObject = JSONObject(param)
            var shareUrl = jsonObject.optString("url")
            var shareCopyRight = jsonObject.optString("content")
            var pageTitle = jsonObject.optString("title")
            if (shareUrl.isNullOrEmpty()) {
                return
            }
            // 发起
            getCurrentShareDialog(
                CurrentShareParam(
                    pageTitle,
                    shareUrl,
                    shareCopyRight,
                    "H5"
                )
            ).show(activity.supportFragmentManager, "CurrentShareParam")
        } catch (e : Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resets successOrder and takes over payHandler2, then starts a new WalletHelper on each call.
     * The handler is completed only by a code-0 payLive emission.
     */
    override fun xcoinPay(param: Any?, handler: IBridgeCallback<Any>) {
        successOrder = null
        payHandler2 = handler
        WalletHelper(activity.lifecycleScope, activity, 0.0, false).doStartWallet()
    }

}
