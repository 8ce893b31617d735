package com.allarel.dawn.aigc.scene.square.vm

/**
 * File-private, so it doesn't clash with RecommendVM's TAG.
 */
private const val TAG = "SquareAllVM"
