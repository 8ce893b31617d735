/*
 * A player module that shows a speed label under the video and switches its text between a
 * fast-forward string and a skimming string when the matching player message arrives. onCreate
 * must run before any message, because it inflates the binding that onMessage writes into, and
 * binding is lateinit. The module registers under the IBottomSpeed class as its key.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.speed

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup

import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.BottomSpeedModuleBinding

class BottomSpeedModule : BasePlayerModule<FeedMediaModel>(), IBottomSpeed {

    private lateinit var binding: BottomSpeedModuleBinding

    private fun init() {
    }

    override fun getKey() = IBottomSpeed::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // Passing true attaches the inflated layout to parent right away.
        binding = BottomSpeedModuleBinding.inflate(
            LayoutInflater.from(context),
            parent,
            true
        )
        init()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Any message code other than 1018 or 1019 leaves the label as it was.
        when (message.what) {
            // show the 2x fast-forward label
            1018 -> {
                binding.tvSpeed.text =
                    context.getString(com.allarel.dawn.aigc.base.R.string.GAIOpusFlow_OpueView_2xFastForward)
            }

            // show the skimming label
            1019 -> {
                binding.tvSpeed.text =
                    context.getString(com.allarel.dawn.aigc.base.R.string.GAIOpusFlow_OpueView_skimming)
            }

        }
    }

    companion object {
        private const val TAG = "BottomSpeedModule"
    }

}
