/*
 * Shows a badge-level image picked from a NpcBadge's showStyleId and hides itself when there is
 * nothing to show. The isClick attribute, read once in init from the BadgeLevelView styleable,
 * decides whether setBadge also installs a handler through doubleClick that opens the badge's
 * jumpUrl with AppUtil.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.bean.NpcBadge
import com.allarel.dawn.aigc.bean.RoleBadgeLevel

class RoleBadgeLevelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var isClick = false

    init {
        val typeArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.BadgeLevelView, 0, 0
        )
        isClick = typeArray.getBoolean(R.styleable.BadgeLevelView_badgeLevel_isClick,false)
        typeArray.recycle()
    }

    fun setBadge(badge: NpcBadge?) {
        // A null badge, or a null or empty showStyleId, removes the view from layout with GONE.
        if (badge == null || badge.showStyleId.isNullOrEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            // The level is set as the background, not the image source, by matching showStyleId
            // against the values of BADGE_LEVEL_1 to BADGE_LEVEL_5.
            setBackgroundResource(
                when (badge.showStyleId) {
                    RoleBadgeLevel.BADGE_LEVEL_1.value -> {
                        R.drawable.gai_role_badge_level_1
                    }

                    RoleBadgeLevel.BADGE_LEVEL_2.value -> {
                        R.drawable.gai_role_badge_level_2
                    }

                    RoleBadgeLevel.BADGE_LEVEL_3.value -> {
                        R.drawable.gai_role_badge_level_3
                    }

                    RoleBadgeLevel.BADGE_LEVEL_4.value -> {
                        R.drawable.gai_role_badge_level_4
                    }

                    RoleBadgeLevel.BADGE_LEVEL_5.value -> {
                        R.drawable.gai_role_badge_level_5
                    }

                    else -> {
                        // Resource 0 clears the background, so an unmatched style id leaves the
                        // view VISIBLE but blank.
                        0
                    }
                }
            )

            // Each call made while isClick is true installs a handler that captures this call's
            // badge, so it opens that badge's jumpUrl.
            if(isClick) {
                doubleClick {
                    AppUtil.jumpWebWithUrl(badge.jumpUrl)
                }
            }
        }
    }
}
