/*
 * Callback contract for handing an ActivityResult back to a page.
 */
package com.allarel.dawn.aigc.base.result

import androidx.activity.result.ActivityResult

interface ActivityResultListener {
    /**
     * 页面收到返回值后，需要页面自行处理
     */
    fun onActivityResult(activityResult: ActivityResult)
}
