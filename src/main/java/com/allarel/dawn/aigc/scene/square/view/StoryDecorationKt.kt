package com.allarel.dawn.aigc.scene.square.view

import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.scene.square.R

private val horEndMargin = getDimen(R.dimen.sq_story_hor_margin)
/**
 * The start margin is the end margin minus sq_recommend_card_start. For example, 16px and 4px give
 * 12px.
 */
val horStartMargin = horEndMargin - getDimen(R.dimen.sq_recommend_card_start)
