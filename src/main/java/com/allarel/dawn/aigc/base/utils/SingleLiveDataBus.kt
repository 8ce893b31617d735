/*
 * Hands out one SingleLiveEvent per channel name, creating it on first request and returning that
 * same instance to every later caller.
 */
package com.allarel.dawn.aigc.base.utils

import com.allarel.dawn.aigc.base.livedata.SingleLiveEvent

object SingleLiveDataBus {
    private val bus = mutableMapOf<String, SingleLiveEvent<Any>>()

    fun <T> getChannel(channelName: String): SingleLiveEvent<T> {
        if (!bus.containsKey(channelName)) {
            bus[channelName] = SingleLiveEvent()
        }
        return bus[channelName] as SingleLiveEvent<T>
    }
}
