// Stands in for the PictureSelector fork's custom preview button: its label.
package com.allarel.dawn.aigc.picselect.lib.entity

data class CustomPreviewBtn(val text: String)
