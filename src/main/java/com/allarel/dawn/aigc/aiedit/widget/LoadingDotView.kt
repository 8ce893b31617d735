package com.allarel.dawn.aigc.aiedit.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The AI edit layouts' loading dots: the chat's LoadingDotView under the name they use.
 */
class LoadingDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : com.allarel.dawn.aigc.scene.chat.widget.LoadingDotView(context, attrs, defStyle)
