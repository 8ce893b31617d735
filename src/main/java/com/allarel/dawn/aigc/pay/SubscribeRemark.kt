/*
 * Holds an optional description and role id; @Keep preserves names from code shrinking.
 */
package com.allarel.dawn.aigc.pay

import androidx.annotation.Keep

@Keep
data class SubscribeRemark(val desc:String?,val roleId:String?)
