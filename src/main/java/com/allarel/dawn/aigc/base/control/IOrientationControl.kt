/*
 * Declares one method that returns a View used as the video control view, or null.
 */
package com.allarel.dawn.aigc.base.control

import android.view.View

interface IOrientationControl {

    fun getVideoControlView(): View?

}
