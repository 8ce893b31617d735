/*
 * Shows an NpcBadge as a level icon plus an optional text label inflated from one layout. setBadge
 * always passes the badge to the icon view. It shows the label only when showStyleId is non-empty,
 * taking the text from a level-to-string map and the background from a matching drawable, and
 * wires a double-click that opens the badge's jump URL.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.bean.NpcBadge
import com.allarel.dawn.aigc.bean.RoleBadgeLevel

class RoleProfileBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val teBadge: TextView
    val ivRoleBadge: RoleBadgeLevelView

    /**
     * Keyed by RoleBadgeLevel values so showStyleId looks up its label directly.
     */
    private val textRoleProfileBadgeLevelMap = mutableMapOf(
        RoleBadgeLevel.BADGE_LEVEL_1.value to getString(R.string.Role_Ranking_Badge5_240),
        RoleBadgeLevel.BADGE_LEVEL_2.value to getString(R.string.Role_Ranking_Badge1_240),
        RoleBadgeLevel.BADGE_LEVEL_3.value to getString(R.string.Role_Ranking_Badge2_240),
        RoleBadgeLevel.BADGE_LEVEL_4.value to getString(R.string.Role_Ranking_Badge3_240),
        RoleBadgeLevel.BADGE_LEVEL_5.value to getString(R.string.Role_Ranking_Badge4_240)
    )

    /**
     * Both children must be in the inflated layout for the non-null fields to be assigned.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_role_profile_badge, this, true)
        teBadge = findViewById(R.id.teBadge)
        ivRoleBadge = findViewById(R.id.ivRoleBadge)
    }

    fun setBadge(npcBadge: NpcBadge?) {
        ivRoleBadge.setBadge(npcBadge)
        // A null badge and an empty id both give true here, so the label is hidden.
        npcBadge?.showStyleId.isNullOrEmpty().apply {
            if (this) {
                teBadge.visibility = View.GONE
            } else {
                teBadge.visibility = View.VISIBLE
                // An id outside the five levels yields null text and background resource 0, which
                // clears the background.
                teBadge.text = textRoleProfileBadgeLevelMap[npcBadge?.showStyleId]
                teBadge.setBackgroundResource(
                    when (npcBadge?.showStyleId) {
                        RoleBadgeLevel.BADGE_LEVEL_1.value -> R.drawable.role_badge_level1_bac
                        RoleBadgeLevel.BADGE_LEVEL_2.value -> R.drawable.role_badge_level2_bac
                        RoleBadgeLevel.BADGE_LEVEL_3.value -> R.drawable.role_badge_level3_bac
                        RoleBadgeLevel.BADGE_LEVEL_4.value -> R.drawable.role_badge_level4_bac
                        RoleBadgeLevel.BADGE_LEVEL_5.value -> R.drawable.role_badge_level5_bac
                        else -> 0
                    }
                )
                // Reached only in the visible branch; the handler reads jumpUrl from the badge
                // passed to this call.
                doubleClick {
                    AppUtil.jumpWebWithUrl(npcBadge?.jumpUrl)
                }
            }
        }
    }
}
