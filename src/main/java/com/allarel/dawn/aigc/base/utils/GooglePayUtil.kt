package com.allarel.dawn.aigc.base.utils

import android.app.Activity

/**
 * 谷歌支付
 */
class GooglePayUtil(private val activity: Activity) {

}
