/*
 * One payment tier: its code, integer price, currency details and duration in days.
 */
package com.allarel.dawn.aigc.scene.square.http

data class PaymentLevelLabel(
    val code: String,
    val currencyName: String,
    val currencyUnit: String,
    val days: Int,
    val daysSpec: String,
    val price: Int,
    val result: String
)
