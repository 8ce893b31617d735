package com.allarel.dawn.aigc.base.utilcode.util

import android.app.Application

object Utils {

    @JvmStatic
    fun init(app: Application) = com.blankj.utilcode.util.Utils.init(app)

    @JvmStatic
    fun getApp(): Application = com.blankj.utilcode.util.Utils.getApp()
}
