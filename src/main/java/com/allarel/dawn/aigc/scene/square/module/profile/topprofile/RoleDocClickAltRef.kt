package com.allarel.dawn.aigc.scene.square.module.profile.topprofile

import android.view.View

/**
 * Routes to onRoleDocClick, the same handler RoleDocClickRef uses.
 */
class RoleDocClickAltRef(val receiver: TopProfileModule) : (View) -> Unit {

    override fun invoke(p1: View) {
        receiver.onRoleDocClick(p1)
    }
}
