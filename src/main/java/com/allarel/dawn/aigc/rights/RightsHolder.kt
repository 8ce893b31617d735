/*
 * Binds one Resource group into a RecyclerView row by setting the group name, passing rightType to
 * the inner RightsGroupView and filling it through setData. Double-clicking the row opens a
 * MemberRightDialog that carries the same Resource, shown through the given FragmentManager.
 */
package com.allarel.dawn.aigc.rights

import android.view.Gravity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.commonbusiness.member.entity.Resource
import com.allarel.dawn.aigc.my.member.databinding.PersonRightsGroupBinding
import com.allarel.dawn.aigc.my.member.dialog.MemberRightDialog

class RightsHolder(
    private val binding: PersonRightsGroupBinding,
    val supportManager: FragmentManager,
    val rightType: Int
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(res: Resource) {
        with(binding) {
            listView.rightType = rightType
            groupName.text = res.resourceName
            listView.setData(res)
            // The handler is reassigned on every bind, so a recycled row opens its current
            // Resource.
            root.doubleClick {
                MemberRightDialog().apply {
                    titleGravity = Gravity.CENTER_HORIZONTAL
                    data = res
                }.showSafe(supportManager, "")
            }
        }
    }
}
