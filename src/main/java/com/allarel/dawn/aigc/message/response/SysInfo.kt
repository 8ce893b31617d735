package com.allarel.dawn.aigc.message.response

data class SysInfo(
    val desc:String,
    val jumpType:String,
    val sysMsgType:String,
    val jumpTrace:String?,
    val jumpId:String,
    val payInfoVO: PayInfoVO,
    val buttonName:String?,
    val msgImageUrl:String
)
