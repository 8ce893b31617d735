/*
 * Holds one image or video entry: ids, image and video URLs, pixel size, and a video flag.
 */
package com.allarel.dawn.aigc.picselect.lib.widget

data class ImageViewImage(val id: String? = "", val imgUrl: String? = "",val videoUrl: String? = "", var imgWidth: Int = 0, var imgHeight: Int = 0,
                          var isVideo: Boolean = false, var videoId: String? = null)
