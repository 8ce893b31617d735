/*
 * Spacing values used by PaddingBottomDecoration, for the gap between items and for the check-mode
 * bottom space.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.scene.chat.R

val FREE_ITEM_SPACE = getDimen(R.dimen.chat_content_gap)

val FREE_BOTTOM_CHECKED = getDp(80)
