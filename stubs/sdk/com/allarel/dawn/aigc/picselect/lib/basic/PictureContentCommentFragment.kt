// Stands in for the PictureSelector fork's base of the picker's content pages.
package com.allarel.dawn.aigc.picselect.lib.basic

import com.luck.picture.lib.basic.PictureCommonFragment

abstract class PictureContentCommentFragment : PictureCommonFragment() {
    companion object {
        const val TAG = "PictureContentCommentFragment"
    }
}
