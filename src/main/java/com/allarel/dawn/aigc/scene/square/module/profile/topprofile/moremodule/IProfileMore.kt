/*
 * An empty interface; implementing types need not define any members.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.moremodule

interface IProfileMore {
}
