/*
 * Declares an empty interface, so implementers must supply no members.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.subscribe

interface ISubscribe {
}
