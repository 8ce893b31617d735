/*
 * Callback that receives the current list of LocalMedia items whenever it changes.
 */
package com.allarel.dawn.aigc.picselect.lib.widget

import com.luck.picture.lib.entity.LocalMedia

interface OnMediaListChangeCallBack {
    fun onMediaListChange(medias: List<LocalMedia>)
}
