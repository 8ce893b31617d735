package com.allarel.dawn.aigc.base.dialog

/**
 * Loading dialog calls made from coroutines; they hand on to DialogUtil's single loading dialog.
 */
object DialogCoroutineHelper {

    fun dismissLoading() {
        DialogUtil.closeLoading()
    }
}
