package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Holds the extension pages below the input; InputAwareLayout gives it the keyboard's height when
 * it is shown in the keyboard's place.
 */
class KeyboardHeightFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
