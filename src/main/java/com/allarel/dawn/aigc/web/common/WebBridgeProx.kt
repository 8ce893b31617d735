package com.allarel.dawn.aigc.web.common

import com.allarel.dawn.aigc.commonbusiness.bridge.IBridgeCallback
import wendu.dsbridge.CompletionHandler

/** Hands the bridge's answers on to the page's DSBridge handler. */
class WebBridgeProx<T>(private val handler: CompletionHandler<T>?) : IBridgeCallback<T> {
    override fun complete(retValue: T) {
        handler?.complete(retValue)
    }

    override fun complete() {
        handler?.complete()
    }

    override fun setProgressData(value: T) {
        handler?.setProgressData(value)
    }
}
