/*
 * Completion dialog variant that shows the completion image. It uses its own layout, shifts the
 * window by the shared vertical offset and 3 dp horizontally, and loads the image string that show
 * put in the arguments into imgView.
 */
package com.allarel.dawn.aigc.scene.chat.chapter

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.utils.dp
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatChapterFinishImgDialogBinding

class ChapterFinishImgDialog : ChapterFinishDialog() {
    override fun getLayoutRes(): Int = R.layout.chat_chapter_finish_img_dialog
    override fun getOffsetY(): Int = CHAPTER_DIALOG_LIGHT_Y_OFF
    override fun getOffsetX(): Int = 3.dp

    private lateinit var binding: ChatChapterFinishImgDialogBinding
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatChapterFinishImgDialogBinding.bind(view)
        binding.imgView.load(arguments?.getString(KEY_CHAPTER_IMG))
    }
}
