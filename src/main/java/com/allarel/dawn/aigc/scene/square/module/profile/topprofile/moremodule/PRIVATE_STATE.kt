/*
 * Pairs private with code 0 and public with code 1.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.moremodule

enum class PRIVATE_STATE(val value: Int) {
    PRIVATE(0),
    PUBLIC(1)
}
