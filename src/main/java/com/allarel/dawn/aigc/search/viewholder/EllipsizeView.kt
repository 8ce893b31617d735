package com.allarel.dawn.aigc.search.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import unnamed.ClickableLinkMovementMethod

/**
 * Text view whose links stay clickable; a tap outside every link goes to the non-link listener,
 * which ClickableLinkMovementMethod calls through performNonLinkClick.
 */
class EllipsizeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {
    private var nonLinkClickListener: ((View) -> Unit)? = null

    init {
        movementMethod = ClickableLinkMovementMethod
    }

    fun setOnNonLinkClickListener(listener: (View) -> Unit) {
        nonLinkClickListener = listener
    }

    fun performNonLinkClick() {
        nonLinkClickListener?.invoke(this)
    }
}
