package com.allarel.dawn.aigc.videofeed.controller.module.coverpicture

/**
 * Empty marker type that CoverPictureModule returns from getKey as its key.
 */
interface ICoverPicture {

}
