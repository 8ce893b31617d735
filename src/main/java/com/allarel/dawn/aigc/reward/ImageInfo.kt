/*
 * Holds one image's ids, location, dimensions and ordering in mutable fields; every field has a
 * default, so ImageInfo() builds an empty instance.
 */
package com.allarel.dawn.aigc.reward

data class ImageInfo(
    var contentID: String? = null,
    var height: Int? = 0,
    var orderNo: Int? = 0,
    var ossKey: String? = null,
    var url: String? = null,
    var width: Int? = 0,
    var genreType: Int? = 0,
    var imagesSize :Int = 0 ,
    var videoId:String? = null
)
