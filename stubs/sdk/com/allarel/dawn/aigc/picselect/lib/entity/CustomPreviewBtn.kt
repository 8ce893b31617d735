// Stands in for the PictureSelector fork's custom preview button: its id, its label and what a tap on it does.
package com.allarel.dawn.aigc.picselect.lib.entity

import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.picselect.lib.interfaces.IPicViewInterface

data class CustomPreviewBtn(
    val id: Int,
    val text: String,
    val onClick: (btn: CustomPreviewBtn, position: Int, path: String?, fragment: BaseFragment, picView: IPicViewInterface) -> Boolean
)
