/*
 * Push contract taking a Context for init and registering OnPushListener receivers.
 */
package com.allarel.dawn.aigc.serviceapi.push

import android.content.Context

/**
 * 推送服务接口
 */
interface IPushService {
    fun init(context: Context)
    //添加推送监听
    fun addPushListener(listener: OnPushListener)
}
