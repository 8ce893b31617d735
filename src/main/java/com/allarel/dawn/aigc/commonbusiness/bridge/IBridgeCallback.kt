/*
 * Callback for bridge calls that finish with or without a value, or report progress.
 */
package com.allarel.dawn.aigc.commonbusiness.bridge

interface IBridgeCallback<T> {
    //结束类型回调
    fun complete(retValue: T)
    fun complete()
    fun setProgressData(value: T)
}
