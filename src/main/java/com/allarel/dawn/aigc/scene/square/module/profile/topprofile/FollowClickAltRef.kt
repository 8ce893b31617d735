/*
 * Adapts a view click into a call to the module's onFollowClick, passing the clicked view.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile

import android.view.View

class FollowClickAltRef(val receiver: TopProfileModule) : (View) -> Unit {

    override fun invoke(p1: View) {
        receiver.onFollowClick(p1)
    }
}
