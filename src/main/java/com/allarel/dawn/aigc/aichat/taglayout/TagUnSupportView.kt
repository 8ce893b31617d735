/*
 * Tag view whose only work is inflating a fixed layout and attaching it as its own child when
 * constructed; it binds no tag data.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.allarel.dawn.aigc.aichat.R

class TagUnSupportView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BaseTagView(context, attrs) {

    init {
        // 从布局文件加载 view
        LayoutInflater.from(context).inflate(R.layout.ai_chatbot_layout_tag_view_unsupport, this, true)
    }
}
