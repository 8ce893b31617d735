package com.allarel.dawn.aigc.base.transformation

import jp.wasabeef.glide.transformations.RoundedCornersTransformation as LibRoundedCorners

/**
 * Rounds the chosen corners (radius and margin in px); the work is glide-transformations'
 * RoundedCornersTransformation. CornerType mirrors the library's.
 */
class RoundedCornersTransformationNew(radius: Int, margin: Int, cornerType: CornerType = CornerType.ALL) :
    LibRoundedCorners(radius, margin, LibRoundedCorners.CornerType.valueOf(cornerType.name)) {

    enum class CornerType {
        ALL,
        TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT,
        TOP, BOTTOM, LEFT, RIGHT,
        OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
    }
}
