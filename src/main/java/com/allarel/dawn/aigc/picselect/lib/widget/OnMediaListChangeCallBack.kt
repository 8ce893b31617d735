package com.allarel.dawn.aigc.picselect.lib.widget

import com.allarel.dawn.aigc.picselect.lib.entity.LocalMedia

/**
 * Implemented by listeners that are given a LocalMedia list when it changes.
 */
interface OnMediaListChangeCallBack {
    fun onMediaListChange(medias: List<LocalMedia>)
}
