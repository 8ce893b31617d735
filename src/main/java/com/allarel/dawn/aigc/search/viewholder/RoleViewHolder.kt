/*
 * Binds one role (NPC) search row and opens its profile on click. onBind puts the NpcVos on the
 * root tag, which the click listener reads back to build the route. Description tags are rebuilt
 * as TextViews on every bind, and their presence decides how many lines the description may use.
 */
package com.allarel.dawn.aigc.search.viewholder

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.role.brief
import com.allarel.dawn.aigc.search.bean.NpcVos
import com.allarel.dawn.aigc.search.databinding.SearchRoleItemBinding

class RoleViewHolder(
    val binding: SearchRoleItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            (itemView.tag as? NpcVos)?.npcMsg?.let { role ->
                GAIRouter.build("/gai/scene/role_profile")
                    .putExtra("brief_role", role.brief())
                    .putExtra("isHome", false)
                    .putExtra("profile_from", "search")
                    .start()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun onBind(data: NpcVos, position: Int) {
        binding.root.tag = data
        binding.nameView.text = data.npcName
        // A missing follower count is shown as 0.
        binding.fansView.text = AppUtil.getContext()
            .getString(R.string.GAISearch_UserResultCell_fans, (data.npcFollowerCount ?: 0).toString())
        val npcDescTags = data.npcMsg?.npcDescriptionLabel ?: emptyList()
        // Without tags the description gets three lines; with tags it gets two, leaving room for
        // the tag row.
        binding.descView.maxLines = if (npcDescTags.isEmpty()) 3 else 2
        // Cleared on every bind so that views from an earlier bind of a recycled holder do not
        // pile up.
        binding.tagGroup.removeAllViews()
        if (npcDescTags.isNotEmpty()) {
            binding.tagGroup.isVisible = true
            // At most four tags are shown; any beyond that are dropped.
            val descTags = ArrayList(npcDescTags.take(4))
            for (descTag in descTags) {
                val tv = TextView(itemView.context)
                tv.text = "${descTag.npcLabelTitle}"
                tv.textSize = 10f
                tv.setTextColor(0xFF999999.toInt())
                tv.background =
                    ContextCompat.getDrawable(AppUtil.getContext(), com.allarel.dawn.aigc.search.R.drawable.search_npc_label_bg)
                tv.gravity = Gravity.CENTER
                val horizontal = getDp(4)
                tv.setPadding(horizontal, 0, horizontal, 0)
                // Each tag is 16dp tall with 4dp horizontal padding, followed by 4dp of space to
                // its end and 4dp above it.
                val lp = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    getDp(16),
                )
                val lpTyp = LinearLayout.LayoutParams(lp)
                lpTyp.marginEnd = getDp(4)
                lpTyp.topMargin = getDp(4)
                binding.tagGroup.addView(tv, lpTyp)
            }
        } else {
            binding.tagGroup.isVisible = false
        }
        binding.descView.text = data.npcMsg?.npcIntro?.trim()
        binding.coverView.load(data.npcMsg?.stylesUrl)
        binding.payView.isVisible = data.isPay
    }
}
