/*
 * Loads a user's roles page by page and opens a dialog to pick one, seeded with a first page the
 * caller has already fetched.
 */
package com.allarel.dawn.aigc.serviceapi.personal

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.allarel.dawn.aigc.role.CreateRoleBean

interface IRoleSelectService {
    /**
     * Defaults to page 1 of 30 items; userId has no default, so callers that skip page or pageSize
     * must pass it by name.
     */
    suspend fun getRoleList(
        page: Int = 1,
        pageSize: Int = 30,
        userId: String
    ): List<CreateRoleBean>?

    fun openRoleSelectDialog(
        context: Context,
        manager: FragmentManager,
        firstPageBeans: List<CreateRoleBean>?,
        firstPageDataEnd: Boolean = false,
        selectRoleBean: CreateRoleBean?,
        callback: (CreateRoleBean) -> Unit
    )
}
