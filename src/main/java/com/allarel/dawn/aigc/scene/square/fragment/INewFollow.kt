/*
 * Callback contract for share clicks on a follow item and video clicks identified by dynamic id.
 */
package com.allarel.dawn.aigc.scene.square.fragment

import com.allarel.dawn.aigc.scene.square.entity.RoleFollowData

interface INewFollow {
    fun onShareClick(followData: RoleFollowData)

    fun onVideoClick(dynamicId: String)
}
