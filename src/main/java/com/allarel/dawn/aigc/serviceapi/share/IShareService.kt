/*
 * Share contract: share takes a SharaParam with an optional edit-video flag and an optional
 * OnShareClick, and shareOpen takes a SharaOpenParam and a block that defaults to a no-op.
 */
package com.allarel.dawn.aigc.serviceapi.share

import androidx.appcompat.app.AppCompatActivity
import com.allarel.dawn.aigc.share.SharaOpenParam
import com.allarel.dawn.aigc.share.SharaParam

interface IShareService {
    fun share(activity: AppCompatActivity, shareParam: SharaParam, isShowEditVideo: Boolean = false, onShareClick: OnShareClick? = null)
    fun shareOpen(activity: AppCompatActivity, shareOpenParam: SharaOpenParam, block: () -> Unit = {})
}
