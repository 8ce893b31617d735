// Stands in for the PictureSelector fork's download callback: how saving a previewed media went.
package com.allarel.dawn.aigc.picselect.lib.interfaces

import com.luck.picture.lib.entity.LocalMedia

interface OnMediaDownLoadCallback {
    fun onDownLoadStart(position: Int, media: LocalMedia?)
    fun onDownLoadSuccess(position: Int, media: LocalMedia?, dirPath: String?)
    fun onDownLoadFail(position: Int, media: LocalMedia?, errorMsg: String?)
}
