/*
 * Models one membership benefit, with its counts and display text, plus an optional list of
 * ResourceInfo detail items.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * As a data class, equals and hashCode also cover the var fields, so changing remaining or
 * isSelected after construction changes equality.
 */
data class Resource(
    val constraintDateType: Int,
    val constraintNum: Int,
    val describeImg: String,
    val id: Int,
    var remaining: Int,
    val resourceCode: String,
    val resourceDesc: String,
    val resourceName: String,
    val resourceUnitType: Int,
    val showConstranintText: String,
    var isSelected: Boolean? = false,
    var isPremiumPlus: Boolean? = false,
    val resourceInfoVos: List<ResourceInfo>?,
    val jumpUrl: String? = null, // 权益跳转链接
    var newFlag: Int? = 0, // 是否展示new tag标签
    var resourceStatus: Int? = 0// 权益状态
)
