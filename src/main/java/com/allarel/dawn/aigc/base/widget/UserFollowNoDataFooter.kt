/*
 * Inflates its footer layout into itself at construction and attaches it as the only child. The
 * binding stays public so owners can reach the footer's views.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.allarel.dawn.aigc.base.databinding.LayoutUserFollowNoDataFooterBinding

/**
 * End-of-list footer of the follow lists (layout_user_follow_no_data_footer).
 */
class UserFollowNoDataFooter @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = LayoutUserFollowNoDataFooterBinding.inflate(LayoutInflater.from(context), this, true)
}
