/*
 * Hosts a RewardFragment in the content container over a transparent window background, adding it
 * only on a fresh start.
 */
package com.allarel.dawn.aigc.reward.activity

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.ActivityRewardBinding
import com.allarel.dawn.aigc.reward.fragment.RewardFragment

class RewardActivity : BaseActivity() {

    companion object {
        private const val TAG = "RewardActivity"
    }

    private lateinit var binding: ActivityRewardBinding

    private fun init() {
        val fragment = RewardFragment()
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is present as soon as
        // onCreate returns.
        supportFragmentManager.beginTransaction()
            .add(R.id.content, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardBinding.inflate(layoutInflater)
        window.setBackgroundDrawableResource(com.allarel.dawn.aigc.res.R.color.transparent)
        setContentView(binding.root)
        // After recreation the fragment manager restores the fragment itself; adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            init()
        }
    }

}
