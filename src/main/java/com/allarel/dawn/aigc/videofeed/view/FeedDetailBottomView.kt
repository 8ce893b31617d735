/*
 * Shows the bottom area of a feed detail page: the constructor inflates the layout into this view,
 * and onBind attaches a double-click handler to the content area that forwards to
 * contentClickListener.
 */
package com.allarel.dawn.aigc.videofeed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.FeedDetailBottomViewBinding

class FeedDetailBottomView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    private lateinit var binding: FeedDetailBottomViewBinding

    /**
     * Read only when a double click happens, so it may be set before or after onBind; while it is
     * null, the click is dropped.
     */
    var contentClickListener: View.OnClickListener? = null

    init {
        init()
    }

    private fun init() {
        binding = FeedDetailBottomViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        Logger.i(TAG, "onBind()")

        // 内容区点击
        binding.tvContentArea.doubleClick {
            contentClickListener?.onClick(it)
        }
    }

    companion object {
        private const val TAG = "FeedDetailBottomView"
    }
}
