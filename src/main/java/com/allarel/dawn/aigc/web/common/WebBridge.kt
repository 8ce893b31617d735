/*
 * Every method forwards unchanged to the IWebInterface page. The four overrides replace
 * CommonBridgeImpl's versions; the others are entries CommonBridgeImpl does not declare. The
 * activity is used only by the CommonBridgeImpl constructor.
 */
package com.allarel.dawn.aigc.web.common

import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.commonbusiness.bridge.CommonBridgeImpl
import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/**
 * The bridge that JsApi calls: page actions go to the page (activity or fragment), app actions to
 * CommonBridgeImpl.
 */
class WebBridge(private val page: IWebInterface, activity: BaseActivity) : CommonBridgeImpl(activity) {
    override fun reload() = page.reload()
    override fun setStatusBarStyle(param: String?) = page.setStatusBarStyle(param)
    override fun setValue(json: JSONObject) = page.setValue(json)
    override fun closeAndGo(param: String) = page.closeAndGo(param)
    fun setTitle(title: String) = page.setTitle(title)
    fun setNaviBarStyle(style: String) = page.setNaviBarStyle(style)
    fun setNaviBarHidden(hide: Boolean) = page.setNaviBarHidden(hide)
    fun setStatusBarImmersion(json: String) = page.setStatusBarImmersion(json)
    fun setTabBarStatus(json: JSONObject) = page.setTabBarStatus(json)
    /**
     * A null handler is passed on as is; the page decides what to do without one.
     */
    fun addRightAction(actionName: String, handler: CompletionHandler<*>?) = page.addRightAction(actionName, handler)
    fun removeRightAction() = page.removeRightAction()
    /**
     * The handler is handed to the page as is.
     */
    fun registerAppSafeAreaInsetsAsync(handler: CompletionHandler<*>?) = page.registerAppSafeAreaInsetsAsync(handler)
}
