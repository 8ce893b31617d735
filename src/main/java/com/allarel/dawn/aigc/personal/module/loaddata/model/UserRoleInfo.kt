/*
 * Holds one mutable list entry; subscribeStatus is nullable but has no default, so every
 * constructor call must pass it explicitly.
 */
package com.allarel.dawn.aigc.personal.module.loaddata.model

data class UserRoleInfo(
    var avatarUrl:String? = "",
    var describe: String? = "",
    var follow: Boolean = false,
    var followType:Int=0,
    var mutualFollow: Boolean = false,
    var name: String? = "",
    var id:String? = "",
    var followedUserId:String? = "",
    var subscribeStatus:Int?
)
