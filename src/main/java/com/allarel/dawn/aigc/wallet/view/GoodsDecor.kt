package com.allarel.dawn.aigc.wallet.view

import com.allarel.dawn.aigc.base.utils.getDp

/**
 * Width-to-height ratio for RatioFrameLayout: 300 px wide gives 330 px tall.
 */
const val goodsRatio = 0.90756f
val goodsRowSpace = getDp(12)
