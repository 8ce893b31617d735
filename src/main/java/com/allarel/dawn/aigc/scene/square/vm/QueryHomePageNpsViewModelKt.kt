/*
 * Holds only a private log tag string, scoped to this file.
 */
package com.allarel.dawn.aigc.scene.square.vm

private const val TAG = "QueryHomePageNpsViewMod"
