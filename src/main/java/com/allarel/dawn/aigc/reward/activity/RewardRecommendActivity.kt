/*
 * Hosts a RewardRecommendFragment in the content container over a transparent window, and leaves
 * restoring it on recreation to the fragment manager.
 */
package com.allarel.dawn.aigc.reward.activity

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.ActivityRewardRecommendBinding
import com.allarel.dawn.aigc.reward.fragment.RewardRecommendFragment

class RewardRecommendActivity : BaseActivity() {

    companion object {
        private const val TAG = "RewardUpdateActivity"
    }

    private lateinit var binding: ActivityRewardRecommendBinding

    private fun init() {
        val fragment = RewardRecommendFragment()
        // Committed synchronously and allowing state loss, so the fragment is attached before
        // onCreate ends.
        supportFragmentManager.beginTransaction()
            .add(R.id.content, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardRecommendBinding.inflate(layoutInflater)
        window.setBackgroundDrawableResource(com.allarel.dawn.aigc.res.R.color.transparent)
        setContentView(binding.root)
        // Only on a fresh start; a non-null savedInstanceState means the fragment is already being
        // restored.
        if (savedInstanceState == null) init()
    }

}
