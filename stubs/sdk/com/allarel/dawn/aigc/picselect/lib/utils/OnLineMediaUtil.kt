// Stands in for the PictureSelector fork's OnLineMediaUtil: a LocalMedia for a media on the web.
package com.allarel.dawn.aigc.picselect.lib.utils

import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia

object OnLineMediaUtil {
    /** [isImage] true takes the url as an image; otherwise its file suffix tells image or video. */
    fun buildMedia(url: String, isImage: Boolean = false): LocalMedia = LocalMedia().apply {
        path = url
        mimeType = if (isImage || !PictureMimeType.isUrlHasVideo(url)) PictureMimeType.ofJPEG() else PictureMimeType.ofMP4()
    }
}
