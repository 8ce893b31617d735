/*
 * Inflates a mask layout into the player item and changes it in response to player messages and
 * window attachment. The bottom mask is set to 256 dp each time the view attaches, and is switched
 * between 256 and 300 dp when a message with what 1024 carries a Boolean; messages 1016 and 1017
 * hide and show vMask. onCreate must run before the other callbacks, since they all read the
 * lateinit binding. Every height change is posted to the view's queue and then followed by
 * requestLayout.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.mask

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.MaskModuleBinding

class MaskModule : BasePlayerModule<FeedMediaModel>(), IMask {

    companion object {
        private const val TAG = "MaskModule"

        private const val NORMAL_HEIGHT = 256f // 单位 dp

        private const val EXPEND_HEIGHT = 300f // 单位 dp
    }

    private lateinit var binding: MaskModuleBinding

    override fun getKey(): Class<IMask> {
        return IMask::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)

        // Passing true attaches the inflated mask straight to the parent container.
        binding = MaskModuleBinding.inflate(LayoutInflater.from(context), parent, true)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)

        when (message.what) {

            1024 -> {
                onMoreOrLesseClick(message)
            }

            1016 -> {
                binding.vMask.visibility = View.GONE
            }

            1017 -> {
                binding.vMask.visibility = View.VISIBLE
            }
        }
    }

    override fun onViewAttachedToWindow(position: Int) {
        super.onViewAttachedToWindow(position)
        // Resetting on each attach means a height expanded for an earlier item goes back to 256
        // dp.
        binding.bottomMask.post {
            binding.bottomMask.layoutParams?.apply {
                height = SizeUtils.dp2px(NORMAL_HEIGHT)
            }
            binding.bottomMask.requestLayout()
        }
    }

    private fun onMoreOrLesseClick(msg: Message) {
        Logger.i(TAG, "onMoreOrLesseClick()")
        val layoutParams = binding.bottomMask.layoutParams
        if (layoutParams == null) return

        // A null or non-Boolean obj leaves the height unchanged.
        val moreOrLessState = msg.obj ?: return
        if (moreOrLessState !is Boolean) return

        binding.bottomMask.post {
            binding.bottomMask.layoutParams?.let {
                // True gives 300 dp and false 256 dp; at a density of 2 that is about 600 px
                // versus 512 px.
                if (moreOrLessState) {
                    it.height = SizeUtils.dp2px(EXPEND_HEIGHT)
                } else {
                    it.height = SizeUtils.dp2px(NORMAL_HEIGHT)
                }
            }
            binding.bottomMask.requestLayout()
        }
    }
}
