package com.allarel.dawn.aigc.videofeed.controller.module.landscape.top

/**
 * Lets other modules ask whether the landscape top bar is shown.
 */
interface ILandscapeTopController {
    fun isTopControllerVisible(): Boolean
}
