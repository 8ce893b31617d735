/*
 * Pairs a routing key with optional result text, carried by routerCallbackLive.
 */
package com.allarel.dawn.aigc.base.livedata

data class RouterResult(val key: String, val result: String?)
