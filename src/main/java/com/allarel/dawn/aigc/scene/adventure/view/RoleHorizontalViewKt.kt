/*
 * Shared constants for the horizontal load-more view: a negative 6dp footer offset, a 0.4 ratio
 * and two localized label strings.
 */
package com.allarel.dawn.aigc.scene.adventure.view

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getString

private const val TAG = "HorizontalMoreView"

internal val footerEnd = getDp(-6)
private val RATIO = 0.4f
val SCROLL_MORE = getString(R.string.Personal_Center_Load_All)
val RELEASE_MORE = getString(R.string.RolePage_Cards_Story_More2)
