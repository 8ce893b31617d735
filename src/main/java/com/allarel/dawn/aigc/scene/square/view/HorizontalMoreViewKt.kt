/*
 * Top-level values for the horizontal "more" footer: an end dimension and two labels, one for
 * scrolling and one for release. Each is computed once, when the file's facade class first loads.
 */
package com.allarel.dawn.aigc.scene.square.view

import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.scene.square.R

val footerEnd = getDimen(R.dimen.sq_hor_more_end)

private const val TAG = "HorizontalMoreView"
private const val RATIO = 0.4f

val SCROLL_MORE = getString(com.allarel.dawn.aigc.base.R.string.RolePage_Cards_Story_More)
val RELEASE_MORE = getString(com.allarel.dawn.aigc.base.R.string.RolePage_Cards_Story_More2)
