/*
 * Declares no members; FavoriateAnimationModule.getKey returns its class as the key.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.favoriteanimation

interface IFavoriateAnimation {

}
