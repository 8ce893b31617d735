/*
 * Declares what a host provides to a web bridge: login, logout, payments, sharing, downloads,
 * routing, schemes, token and status-bar style. Asynchronous calls report through IBridgeCallback.
 * canOpenScheme, getToken and getAppDescription return their answer directly.
 */
package com.allarel.dawn.aigc.commonbusiness.bridge

import org.json.JSONException
import org.json.JSONObject

interface IBridge {
    /**
     * Implementations may throw JSONException while parsing param.
     */
    @Throws(JSONException::class)
    fun download(param: String?, handler: IBridgeCallback<Any>)
    fun logout()
    fun login(param: String?, handler: IBridgeCallback<Any>)
    fun pay(param: Any?, handler: IBridgeCallback<Any>?)
    fun shareNew(param:String?)
    fun share(param:String?)
    fun xcoinPay(param:Any?,handler:IBridgeCallback<Any>)
    fun memberRightBuy(param: Any?, handler: IBridgeCallback<Any>)
    fun reload()
    fun setStatusBarStyle(param:String?)
    fun openScheme(url: String?)
    fun openRouteWithCallBack(param: String?,handler:IBridgeCallback<Any>)
    fun openRouter(router: String?)
    fun canOpenScheme(url: String?):Boolean
    fun closeAndGo(param:String)
    fun getToken(param: Any?): String?
    fun getAppDescription(param: Any?): String?
    fun setValue(json: JSONObject)
}
