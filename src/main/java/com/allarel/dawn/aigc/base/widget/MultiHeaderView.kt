/*
 * Shows a row of overlapping round avatars, loaded with Glide from the image URLs of a list of
 * OfferUser. setHeaders clears the view, inflates one item per user at a growing left offset and
 * then widens its own layout params to fit the stack.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.databinding.GaiCircleHeaderBinding
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.reward.OfferUser

class MultiHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        init()
    }

    private fun init() {
        LayoutInflater.from(context).inflate(R.layout.gai_multi_header_view, this, true)
    }

    fun setHeaders(headers: List<OfferUser>) {
        val mlDp = 15
        val sizeDp = 25
        removeAllViews()
        headers.takeIf { it.isNotEmpty() }?.forEachIndexed { index, imageResId ->
            val itemLayoutId = R.layout.gai_circle_header
            val itemView = LayoutInflater.from(context).inflate(itemLayoutId, this, false)

            val binding = GaiCircleHeaderBinding.bind(itemView)

            Glide.with(this).load(imageResId?.imgUrl)
                .placeholder(com.allarel.dawn.aigc.res.R.drawable.common_img_default)
                .error(com.allarel.dawn.aigc.res.R.drawable.common_img_default).into(binding.avatar)

            val params = LayoutParams(
                getDp(sizeDp),
                getDp(sizeDp)
            )
            params.leftMargin = index * getDp(mlDp) // 错开位置
            // Inserting at index 0 puts each later avatar beneath the earlier ones, so the first
            // user is drawn on top.
            addView(itemView, 0, params)
        }
        if (headers.isNotEmpty()) {
            layoutParams?.let {
                // The last avatar starts at (n-1)*15dp and is 25dp wide, so it ends at n*15+10dp;
                // for example, 3 users give 55dp. An empty list or missing layout params leave the
                // width unchanged.
                it.width = headers.size * getDp(mlDp) + getDp(10)
            }
        }

        requestLayout()
    }
}
