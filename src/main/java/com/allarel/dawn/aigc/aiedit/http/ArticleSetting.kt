package com.allarel.dawn.aigc.aiedit.http

//  单条设置信息
data class ArticleSetting(
    val settingType: String?,
    val settingValue: String?
)
