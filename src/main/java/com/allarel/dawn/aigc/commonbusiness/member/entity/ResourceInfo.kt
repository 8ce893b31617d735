/*
 * Describes one detail item of a benefit; nearly every field is nullable.
 */
package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * expireTime and periodNum have no defaults, so every construction must pass them, even as null.
 */
data class ResourceInfo(
    var constraintNum: Int? = null,
    var infoType: Int? = null,// 权益项类型
    var remaining: Int? = null,
    var remainingStr: String? = null,
    var resourceUnitType: Int? = null,
    var showConstranintText: String? = null,
    var constraintDateType: Int? = null,
    val expireTime: String?,
    val periodNum: Int?,
    val itemId: String? = "",
    val itemText: String? = ""//权益项内容
)
