/*
 * Dash and gap length for VerticalDashedLineView, computed once when loaded.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import com.allarel.dawn.aigc.base.utils.getDp

val dash_gap = getDp(2).toFloat()
