/*
 * Declares no members; LandscapeBottomControllerModule.getKey returns its class as the key.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.landscape.bottom

interface ILandscapeBottomController {
}
