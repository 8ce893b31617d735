/*
 * Loads a first page of up to 30 roles for the signed-in user, stores it on the fragment and opens
 * the role picker; the role picked there is stored and the slot at index is refreshed.
 */
package com.allarel.dawn.aigc.scene.adventure.fragment

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.serviceapi.personal.IRoleSelectService

internal suspend fun CreateStoryFragment.loadRolesAndOpenDialog(service: IRoleSelectService, index: Int) {
    val userId = AccountManager.userInfo?.id
    if (userId.isNullOrEmpty()) return
    val list = service.getRoleList(1, 30, userId)
    // A null or empty list shows a network toast and opens no dialog.
    if (list.isNullOrEmpty()) {
        showToast(R.string.Common_Network_toast2)
        return
    }
    val act = activity ?: return
    firstRoleList = list
    // A page shorter than the requested size means there is nothing more to load
    isEnd = list.size < 30
    service.openRoleSelectDialog(act, parentFragmentManager, firstRoleList, isEnd, selectBean) { bean ->
        selectBean = bean
        updateSelectRole(index)
    }
}
