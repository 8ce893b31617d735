package com.allarel.dawn.aigc.base.utils

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 使用流和通道实现的全局的简单事件总线
 *
 */
object FlowEventBus {
    // 存储事件总线通道名称和通道数据的Map
    private val bus: MutableMap<String, MutableSharedFlow<Any>> = mutableMapOf()
    /**
     * 根据通道名称获取该通道
     *
     * @param name 通道名称
     * @param <T>       事件类型
     * @return 该名称对应的通道
     */
    fun <T> getChannel(name: String): MutableSharedFlow<T> {
        // The lock keeps two callers from creating separate flows for the same name.
        synchronized(bus) {
            // With replay 0, late collectors miss earlier events. While nobody collects, emitted
            // events are dropped rather than buffered.
            if (!bus.containsKey(name)) {
                // 使用原始 SharedFlow，无初始值，仅广播
                bus[name] = MutableSharedFlow<Any>(
                    replay = 0,                          // 无历史，不重发旧事件
                    extraBufferCapacity = 1              // 缓冲1个
                )
            }
            // The cast is unchecked. Using another T for the same name fails only when an event is
            // used.
            return bus[name] as MutableSharedFlow<T>

        }
    }

    /** 向通道 [name] 发一个事件，没有订阅者时丢弃 */
    fun postEvent(name: String, event: Any) {
        getChannel<Any>(name).tryEmit(event)
    }
}
