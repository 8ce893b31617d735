/*
 * Adapts a view click into a call to the module's gotoUserCenter, passing the clicked view.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile

import android.view.View

class UserCenterAltRef(val receiver: TopProfileModule) : (View) -> Unit {

    override fun invoke(p1: View) {
        receiver.gotoUserCenter( p1)
    }
}
