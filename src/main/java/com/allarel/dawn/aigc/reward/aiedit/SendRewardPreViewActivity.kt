/*
 * Shows a bounty preview screen. onCreate inflates the view binding, sets it as the content,
 * applies window insets to the root and wires the clicks, with the back button closing the
 * activity.
 */
package com.allarel.dawn.aigc.reward.aiedit

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.reward.databinding.ActivitySendRewardPreViewBinding

class SendRewardPreViewActivity : BaseActivity() {

    private lateinit var binding: ActivitySendRewardPreViewBinding

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_EDIT_IMPORT_DETAIL
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before initView, which reads its views; the lateinit field would throw if accessed
        // earlier.
        binding = ActivitySendRewardPreViewBinding.inflate(layoutInflater);
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        initView()
    }

    private fun initView() {
        binding.ivBack.doubleClick {
            finish()
        }

        binding.teSave.doubleClick {

        }
    }
}
