package com.allarel.dawn.aigc.base.http

/**
 * Only JPAPI_ALI, JPDEV_ALI and IN2X come from the stored setting.
 */
enum class HttpHostType {
    LOCAL_DEBUG_HTTP_ENV, //本地调试环境
    DOMESTIC_ALI,  //国内环境
    JPAPI_ALI,  //预发环境
    JPDEV_ALI,   //开发测试环境
    IN2X   //正式线上环境
}
