package com.allarel.dawn.aigc.commonbusiness.admob

/**
 * 广告实体类
 * @param adUnitId 广告单元ID
 * @param adType 广告类型
 * @param adContent 广告内容
 * */
data class AdEntity(
    var adUnitId: String? = null,
    var adType: Int? = null,
    var adContent: String? = null
)
