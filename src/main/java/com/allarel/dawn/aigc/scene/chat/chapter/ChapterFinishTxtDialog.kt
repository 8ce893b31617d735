/*
 * Completion dialog variant used when no completion image exists.
 */
package com.allarel.dawn.aigc.scene.chat.chapter

import com.allarel.dawn.aigc.scene.chat.R

class ChapterFinishTxtDialog : ChapterFinishDialog() {
    override fun getLayoutRes(): Int = R.layout.chat_chapter_finish_txt_dialog
}
