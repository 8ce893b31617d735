/*
 * Static wrappers for Java; both methods call the same top-level showToast.
 */
package com.allarel.dawn.aigc.base.utils

object ToastUtils {

    @JvmStatic
    fun showToast(msg: String?) = com.allarel.dawn.aigc.base.utils.showToast(msg)

    @JvmStatic
    fun showShort(msg: String?) = com.allarel.dawn.aigc.base.utils.showToast(msg)
}
