package com.allarel.dawn.aigc.web.activity

import com.allarel.dawn.aigc.base.utils.AppUtil
import org.json.JSONObject

/** The common web page (route "/gai/login/web/common_web"): a url, or a report / setting page the server names. */
class WebActivity : BaseWebActivity() {
    override fun setValue(value: JSONObject) {
    }

    override fun setTabBarStatus(json: JSONObject) {
    }

    override fun closeAndGo(url: String?) {
        AppUtil.jumpWebWithUrl(url)
        finish()
    }
}
