/*
 * Lists the selectable payment channels, starting with a default entry.
 */
package com.allarel.dawn.aigc.pay

enum class PayType {
    PAY_TYPE_DEFAULT,
    PAY_TYPE_GOOGLE,
    PAY_TYPE_XCOIN
}
