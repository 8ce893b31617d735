/*
 * Groups two nullable lists, of FqaVo and RoleResourceVo items, into one value.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

data class AllRoleResourceBean(
    val fqaVos: List<FqaVo>?,
    val roleResourceVos: List<RoleResourceVo>?
)
