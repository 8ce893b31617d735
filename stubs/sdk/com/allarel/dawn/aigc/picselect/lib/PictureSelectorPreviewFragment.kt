// Stands in for the PictureSelector fork's preview of media picked in the system picker: the
// served preview page, shown over the picked media before they are handed back.
package com.allarel.dawn.aigc.picselect.lib

import com.luck.picture.lib.entity.LocalMedia

class PictureSelectorPreviewFragment : com.luck.picture.lib.PictureSelectorPreviewFragment() {
    companion object {
        @JvmField
        val TAG: String = com.luck.picture.lib.PictureSelectorPreviewFragment.TAG

        @JvmStatic
        fun newInstance() = PictureSelectorPreviewFragment()
    }

    fun setInternalPreviewDataFormSystem(chooseMode: Int, list: ArrayList<LocalMedia>) {
        setInternalPreviewData(false, "", false, 0, list.size, 1, 0L, list)
    }
}
