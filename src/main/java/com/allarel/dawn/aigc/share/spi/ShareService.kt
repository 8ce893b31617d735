/*
 * Implements IShareService by building one of two dialogs from the caller's parameters and showing
 * it with showSafe on the activity's support fragment manager. share gives its flag and optional
 * click callback to ShareDialog, while shareOpen gives its block to ShareOpenDialog.
 */
package com.allarel.dawn.aigc.share.spi

import androidx.appcompat.app.AppCompatActivity
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.serviceapi.share.IShareService
import com.allarel.dawn.aigc.serviceapi.share.OnShareClick
import com.allarel.dawn.aigc.share.SharaOpenParam
import com.allarel.dawn.aigc.share.SharaParam
import com.allarel.dawn.aigc.share.spi.view.ShareDialog
import com.allarel.dawn.aigc.share.spi.view.ShareOpenDialog

class ShareService : IShareService {

    override fun share(
            activity: AppCompatActivity,
            shareParam: SharaParam, isShowEditVideo: Boolean, onShareClick: OnShareClick?
    ) {
        // The same empty tag is passed for every dialog shown here.
        ShareDialog(shareParam,isShowEditVideo, onShareClick).showSafe(
                activity.supportFragmentManager,
                ""
        )

    }

    /**
     * The block is not run here; it is handed to ShareOpenDialog unchanged.
     */
    override fun shareOpen(activity: AppCompatActivity, shareOpenParam: SharaOpenParam, block: ()->Unit) {
        ShareOpenDialog(shareOpenParam,block).showSafe(
                activity.supportFragmentManager,
                ""
        )
    }

    companion object {
        const val TAG = "ShareService"
    }
}
