/*
 * Shared role state: a process-wide flow announcing finished role purchases, and a boolean kept in
 * MMKV under one key, which reads true until set.
 */
package com.allarel.dawn.aigc.commonbusiness.role

import com.allarel.dawn.aigc.base.utils.MMkvUtils
import kotlinx.coroutines.flow.MutableSharedFlow

private const val ROLE_18_SHOW = "role_18"

val rolePayState: MutableSharedFlow<RolePay> by lazy {
    MutableSharedFlow()
}

fun set18Dialog(show: Boolean) {
    MMkvUtils.mmKv.putBoolean(ROLE_18_SHOW, show)
}

fun show18Dialog(): Boolean {
    return MMkvUtils.mmKv.getBoolean(ROLE_18_SHOW, true)
}
