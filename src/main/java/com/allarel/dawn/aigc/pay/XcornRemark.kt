/*
 * Wraps one optional description; @Keep keeps its names intact under code shrinking.
 */
package com.allarel.dawn.aigc.pay

import androidx.annotation.Keep

@Keep
data class XcornRemark(val desc:String?)
