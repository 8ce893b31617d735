package com.allarel.dawn.aigc.commonbusiness.member.entity

/**
 * 会员信息
 * @param resourceList 资源列表
 * @param expireTime 到期时间
 * @param roleCode 会员类型code
 * @param scene 场景ID
 * @param roleName 角色名称
 * @param roleDescribe 角色描述
 * @param xcoinMember 是否是x币会员 true:是 false:不是
 * @param hasResourceBag  是否可以领取资源礼包 true:是 false:不是
 */
data class MemberBean(
    var resourceList: MutableList<Resource>      = mutableListOf<Resource>(),
    val expireTime: String?        = "",
    val roleCode: String?          = "",
    val roleId: Int,
    val scene: String?             =  "",
    val roleName: String?          =  "",
    val roleDescribe: String?      = "",
    var xcoinMember: Boolean? = false,
    var hasResourceBag: Boolean?   = false
)
/**
 * Top-level compile-time constant, so its value is inlined wherever it is used; callers in other
 * modules must be recompiled after any change.
 */
const val  INFO_TYPE_WELFARE = 4
