/*
 * Declares an empty marker type that SwipeCardModule returns as its module key.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.topprofile.swipecardmodule

interface ISwipeCard
