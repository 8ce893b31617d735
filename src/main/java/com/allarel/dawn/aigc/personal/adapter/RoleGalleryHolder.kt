/*
 * Shows one role card in a role gallery. bind stores the CreateRoleBean in iconView's tag and sets
 * the image, visibility flags and follower count. The click listener, set once in init, reads that
 * tag back, so a recycled holder always opens the role it was last bound to.
 */
package com.allarel.dawn.aigc.personal.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.personal.databinding.PersonRoleGalleryItemBinding
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.role.CreateRoleBean

class RoleGalleryHolder(private val binding: PersonRoleGalleryItemBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.apply {
            privateView.setShadowLayer(1.dp.toFloat(), 0f, 1.dp.toFloat(), 0x66000000)
            fansView.setShadowLayer(1.dp.toFloat(), 0f, 1.dp.toFloat(), 0x66000000)
            iconView.debounceClick {
                // Navigation happens only when the tag is a CreateRoleBean with a non-null npcId;
                // otherwise the tap does nothing.
                val data = iconView.tag
                (data as? CreateRoleBean)?.npcId?.let { npcId ->
                    GAIRouter.build("/gai/scene/role_profile")
                        .putExtra("brief_role", BriefRole(npcId = npcId))
                        .putExtra("isHome", true)
                        .putExtra("profile_from", "chat")
                        .start(AppUtil.context)
                }
            }
        }
    }

    fun bind(data: CreateRoleBean, pos: Int, count: Int) {
        binding.apply {
            iconView.tag = data
            // A privateStatus of 0 counts as public, so privateView shows and fansView hides. Any
            // other value, such as 1, shows fansView with the formatted followCount.
            val isPublic = data.privateStatus == 0
            privateView.isVisible = isPublic
            fansView.isVisible = isPublic.not()

            val urlIcon = AppUtil.getResizeImageUrl(data.stylesUrl, trapezoidW.toInt())
            iconView.load(urlIcon)
            if (isPublic.not()) {
                fansView.text = data.followCount.format()
            }
            payView.isVisible = data.isPay()
        }
    }
}
