package com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller

import android.view.View

/**
 * Forwards the clicked View to the module's onShareClick, so this object can serve as a (View) ->
 * Unit click callback.
 */
class ShareClickHandler(private val module: RightControllerModule) : Function1<View, Unit> {
    override fun invoke(p1: View) {//onShareClick
        module.onShareClick(p1)
    }
}
