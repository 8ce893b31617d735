/*
 * Lists share methods, each paired with a fixed integer value from 1 to 4.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.moremodule

enum class ShareType(val value:Int) {
    SYSTEM_SHARE(1), COPY_SHARE(2), POSTER_SHARE(3), UNKNOW(4)
}
