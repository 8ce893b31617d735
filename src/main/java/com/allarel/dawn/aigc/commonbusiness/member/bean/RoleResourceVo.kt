/*
 * Carries one role's code, id, name and description with its Resource list; only roleCode and
 * roleId are non-null, and roleDescribe defaults to an empty string.
 */
package com.allarel.dawn.aigc.commonbusiness.member.bean

import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource

data class RoleResourceVo(

    /**
     * 权限列表
     */
    val resourceList: List<Resource>?,

    /**
     * 角色码
     */
    val roleCode: String,

    /**
     * 角色id
     */
    val roleId: Int,

    /**
     * 角色名称
     */
    val roleName: String?,

    /**
     * 描述
     */
    val roleDescribe: String? = ""
)
