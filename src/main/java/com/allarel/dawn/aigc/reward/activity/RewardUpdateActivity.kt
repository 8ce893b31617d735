/*
 * Opens a RewardUpdateFragment for the EditBean passed under edit_bean_key over a transparent
 * window. The activity finishes at once when that extra is absent.
 */
package com.allarel.dawn.aigc.reward.activity

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.reward.EditBean
import com.allarel.dawn.aigc.reward.R
import com.allarel.dawn.aigc.reward.databinding.ActivityRewardUpdateBinding
import com.allarel.dawn.aigc.reward.fragment.RewardUpdateFragment

class RewardUpdateActivity : BaseActivity() {

    companion object {
        private const val TAG = "RewardUpdateActivity"
    }

    private lateinit var binding: ActivityRewardUpdateBinding

    private fun init() {
        // Without the bean the screen has nothing to edit, so it closes instead of showing an
        // empty container.
        val bean = intent?.getParcelableExtra<EditBean>("edit_bean_key") ?: run {
            finish()
            return
        }
        // Checks the container rather than savedInstanceState, so a fragment restored after
        // recreation is kept and not duplicated.
        if (supportFragmentManager.findFragmentById(R.id.content) != null) return
        val fragment = RewardUpdateFragment.newInstance(bean)
        supportFragmentManager.beginTransaction()
            .add(R.id.content, fragment)
            .commitNowAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRewardUpdateBinding.inflate(layoutInflater)
        window.setBackgroundDrawableResource(com.allarel.dawn.aigc.res.R.color.transparent)
        setContentView(binding.root)
        init()
    }

}
