/*
 * Single-method callback that receives one value, here the chosen Uris.
 */
package com.allarel.dawn.aigc.commonbusiness.bridge

interface FileValueCallback<T> {
    fun onReceiveValue(value: T)
}
