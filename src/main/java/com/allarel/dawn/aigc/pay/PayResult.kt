/*
 * Generic result wrapper: code, message and optional mutable payload data.
 */
package com.allarel.dawn.aigc.pay

data class PayResult<T>(val code: Int, val message: String, var data: T? = null)
