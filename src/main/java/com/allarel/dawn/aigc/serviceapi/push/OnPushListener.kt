/*
 * Listener added through IPushService.addPushListener; onReceive takes a PushMessage argument.
 */
package com.allarel.dawn.aigc.serviceapi.push

import com.allarel.dawn.aigc.push.PushMessage

interface OnPushListener {
    fun onReceive(msg: PushMessage)
}
