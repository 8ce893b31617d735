/*
 * Holds one plan's code, currency, days and price fields; every property is nullable and defaults
 * to null, so any may be left out when constructing.
 */
package com.allarel.dawn.aigc.commonbusiness.pay.bean

data class PayInfo(
        val code: String? = null,
        val currencyName: String? = null,
        val currencyUnit: String? = null,
        val days: Int? = null,
        val daysSpec: String? = null,
        val price: Int? = null,
        val result: String? = null
)
