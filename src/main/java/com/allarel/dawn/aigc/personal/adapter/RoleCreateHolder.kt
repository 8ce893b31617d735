/*
 * Holds the create-role entry of a role gallery: a debounced tap on content routes to
 * /gai/scene/create_role, and bind toggles the more group.
 */
package com.allarel.dawn.aigc.personal.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.base.utils.debounceClick
import com.allarel.dawn.aigc.personal.databinding.PersonRoleGalleryCreateBinding
import com.allarel.dawn.aigc.personal.viewholder.SCROLL_MORE

class RoleCreateHolder(private val binding: PersonRoleGalleryCreateBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.apply {
            // moreView is hidden when the app language is English; bind only sets its text and the
            // visibility of moreGroup.
            moreView.isVisible = !GaiLanguageUtils.isEnglish()
            content.debounceClick {
                createRole()
            }
        }
    }

    private fun createRole() {
        GAIRouter.build("/gai/scene/create_role").start()
    }

    fun bind(showMore: Boolean, pos:Int, count: Int, iconUrl: String?) {
        binding.apply {
            moreGroup.isVisible = showMore
            moreView.text = SCROLL_MORE
        }
    }
}
