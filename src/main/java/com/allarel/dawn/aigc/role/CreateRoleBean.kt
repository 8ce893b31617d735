/*
 * Parcelable role record: nullable strings default to empty, counts and statuses to zero, with one
 * derived paid check.
 */
package com.allarel.dawn.aigc.role

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * @description: 角色编辑
 */

@Parcelize
data class CreateRoleBean(

    var npcId: String? = "",

    var npcName: String? = "",

    var profileUrl: String? = "",

    var stylesUrl: String? = "",

    var publishTimestamp: String? = "",

    var createTimestamp: Long? = null,

    var followCount: Int = 0,

    var connectCount: Int = 0,

    var privateStatus: Int = 0,

    var auditStatus: Int = 0,

    var isEnd: Boolean? = false,

    val paidStatus: Int? = 0

): Parcelable {

    fun isPay(): Boolean {

        // Only a paidStatus of exactly 1 counts as paid; null, 0 or any other value gives false.
        return paidStatus == 1

    }


}
