/*
 * Declares no members; BasePlayerModule implements this interface.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.base

interface IPlayerController {
}
