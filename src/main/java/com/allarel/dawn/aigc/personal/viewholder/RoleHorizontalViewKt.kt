/*
 * Tuning values and hint texts shared with RoleHorizontalView: drag damping, log tag, the fallback
 * release threshold, and the scroll and release hint strings.
 */
@file:JvmName("RoleHorizontalViewKt")

package com.allarel.dawn.aigc.personal.viewholder

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString

internal const val RATIO = 0.4f
internal const val TAG = "HorizontalMoreView"
internal val footerEnd = getDp(-6)

val SCROLL_MORE = getString(R.string.Personal_Center_Load_All)
val RELEASE_MORE = getString(R.string.RolePage_Cards_Story_More2)
