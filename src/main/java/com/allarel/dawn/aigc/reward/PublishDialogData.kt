/*
 * Two mutable non-null Ints, conis and days, with no defaults.
 */
package com.allarel.dawn.aigc.reward

data class PublishDialogData(
    var conis: Int,
    var days: Int
)
