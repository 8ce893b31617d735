package com.allarel.dawn.aigc.base

/**
 * Result handed between fragments as JSON: success tells whether a result was set, result holds it.
 */
data class CommonResult<T>(val success: Boolean = false, val result: T? = null)
