/*
 * Drives the member home top bar: onCreate binds the fragment layout and its nested top bar, then
 * init sets the title text and subscribe label from the user's membership state. After that, the
 * module only reacts to GOOD_SWITCH_SWITCH messages, recoloring the title for the selected goods
 * position. It registers under the IHomeTopBar key.
 */
package com.allarel.dawn.aigc.my.member.module.home

import android.content.Context
import android.os.Message
import android.view.View
import android.view.ViewGroup

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.viewmodel.MemberViewModel
import com.allarel.dawn.aigc.my.member.databinding.MemberHomeFragmentBinding
import com.allarel.dawn.aigc.my.member.databinding.TopbarLayoutBinding

/**
 * 顶部背景
 */
class HomeTopBarModule : BaseHomeModule() {
    companion object {
        private const val TAG = "HomeTopModule"
    }

    private lateinit var binding: MemberHomeFragmentBinding
    private lateinit var topbarBinding: TopbarLayoutBinding
    private val viewModel: MemberViewModel by lazy {
        ViewModelPool.getViewModel(MemberViewModel::class.java)
    }

    /**
     * Position 0 applies the non-Plus title color and position 1 the Plus color; any other
     * position leaves the color unchanged.
     */
    private fun handleGoodSwitch(position: Int) {
        Logger.d(TAG, "handleGoodSwitch()")
        if (position == 0) {
            updateStyle(false)
        }
        if (position == 1) {
            updateStyle(true)
        }
    }

    private fun init() {
        // The subscribe label is shown only when isNormalUser is false.
        topbarBinding.tvSubscribe.visibility = if (!isNormalUser()) View.VISIBLE else View.GONE
        if (isNormalUser()) {
            // Normal users get a title chosen by isNormalRight. Other users get a plan-specific
            // title and a matching subscribe text color.
            val str = if (MemberModelManager.isNormalRight()) {
                //正常 / Free
                getString(R.string.Premium_Subscribe_Benefit_145)
            } else {
                //会员权益对比
                getString(R.string.Member_Center_Rights_contrast)
            }
            topbarBinding.tvTitle.text = str
        } else {
            if (MemberModelManager.isPlusRight()) {
                topbarBinding.tvTitle.text = getString(R.string.PremiumPlus_145)
                topbarBinding.tvSubscribe.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_99F0BD78))
            } else {
                topbarBinding.tvTitle.text = getString(R.string.Premium_145)
                topbarBinding.tvSubscribe.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_99CBCCD7))
            }
        }
    }

    /**
     * Sets only the title's text color, reaching it through the fragment binding; calling without
     * an argument gives the non-Plus color.
     */
    private fun updateStyle(isPremiumPlus: Boolean = false) {
        if (isPremiumPlus) {
            binding.topBarRoot.tvTitle.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.color_F0BD78))
        } else {
            binding.topBarRoot.tvTitle.setTextColor(getColor(com.allarel.dawn.aigc.res.R.color.white))
        }
    }

    override fun getKey(): Class<IHomeTopBar> {
        return IHomeTopBar::class.java
    }

    /**
     * The bindings must exist before init runs and before any message arrives, since both are
     * lateinit; reading them earlier throws.
     */
    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = MemberHomeFragmentBinding.bind(parent)
        // The top bar gets its own binding, built from the view with id top_bar_root inside the
        // fragment layout.
        topbarBinding = TopbarLayoutBinding.bind(binding.root.findViewById(com.allarel.dawn.aigc.my.member.R.id.top_bar_root))
        init()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.what) {
            // arg1 carries the selected goods position; for example, arg1 = 1 applies the Plus
            // title color.
            MemberEventConstant.GOOD_SWITCH_SWITCH -> {
                handleGoodSwitch(message.arg1)
            }
        }
    }
}
