package com.allarel.dawn.aigc.message.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The plain backdrop that LayoutMessageItemBinding shows behind a message's story label. */
class StoryLabelBg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
