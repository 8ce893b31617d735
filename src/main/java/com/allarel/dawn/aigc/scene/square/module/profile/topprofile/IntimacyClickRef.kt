/*
 * Adapts an IntimacyState callback into a call to the module's onIntimacyClick, passing the state
 * through unchanged.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile

import com.allarel.dawn.aigc.scene.square.state.IntimacyState

class IntimacyClickRef(val receiver: TopProfileModule) : (IntimacyState) -> Unit {

    override fun invoke(p1: IntimacyState) {
        receiver.onIntimacyClick(p1)
    }
}
