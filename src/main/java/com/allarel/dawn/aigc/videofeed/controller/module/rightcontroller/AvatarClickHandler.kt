/*
 * Forwards the clicked View to the module's onAvataClick, so this object can serve as a (View) ->
 * Unit click callback.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

import android.view.View

class AvatarClickHandler(private val module: RightControllerModule) : Function1<View, Unit> {
    override fun invoke(p1: View) {
        module.onAvataClick(p1)
    }
}
