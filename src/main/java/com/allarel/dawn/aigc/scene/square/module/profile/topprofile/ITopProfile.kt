/*
 * Declares one contract: implementers take a string through setFrom.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile

interface ITopProfile {

    fun setFrom(from: String)

}
