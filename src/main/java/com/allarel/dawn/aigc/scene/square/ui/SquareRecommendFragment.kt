package com.allarel.dawn.aigc.scene.square.ui

/**
 * File-private, so it does not clash with the TAG in SquareBanner.
 */
private const val TAG = "SquareRecommendFragment"
