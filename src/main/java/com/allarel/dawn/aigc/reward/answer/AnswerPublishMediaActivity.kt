/*
 * Screen for publishing an image or video answer to a reward. start packs the reward parameter and
 * optional media list into the intent. onCreate checks the parameter, applies dark bar colours,
 * then gives both values to AnswerPublishMediaFragment. An invalid parameter closes the activity
 * before any layout is set.
 */
package com.allarel.dawn.aigc.reward.answer

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.base.utils.getParcelableListCus
import com.luck.picture.lib.entity.LocalMedia
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.reward.AnswerMediaPublishParam
import com.allarel.dawn.aigc.reward.databinding.RewardAnswerMediaPublishActivityBinding

class AnswerPublishMediaActivity : BaseActivity() {
    companion object {
        private const val TAG = "AnswerPublishMediaActivity"
        /**
         * Media is copied into an ArrayList because the parcelable list extra takes that type;
         * null media leaves the extra null.
         */
        fun start(context: Context, reward: AnswerMediaPublishParam, media: List<LocalMedia>? = null) {
            context.startActivity(Intent(context, AnswerPublishMediaActivity::class.java)
                .putExtra("reward_info", reward)
                .putParcelableArrayListExtra("media_list", media?.let { ArrayList(it) })
            )
        }
    }

    private lateinit var binding: RewardAnswerMediaPublishActivityBinding
    /**
     * Assigned only after the check in onCreate passes, so reading it earlier throws.
     */
    private lateinit var reward: AnswerMediaPublishParam
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reward = intent?.getParcelableCus("reward_info", AnswerMediaPublishParam::class.java)
        Logger.d(TAG, "onCreate: param=${reward}")
        // Only image (2) and video (3) answers are supported
        if (reward == null ||
            reward.rewardId <= 0 ||
            (reward.mediaType != 2 && reward.mediaType != 3)

        ) {
            // Returning after finish skips inflation, so binding and reward stay uninitialized.
            finish()
            return

        }
        this.reward = reward
        binding = RewardAnswerMediaPublishActivityBinding.inflate(layoutInflater)
        // The literal is past Int range, so Kotlin types it Long; toInt keeps the ARGB bits.
        window.statusBarColor = 0xFF19191D.toInt()
        window.setBackgroundDrawableResource(R.color.transparent)
        StatusBarUtil.setNavigationBarColor(this, 0xFF19191D.toInt())
        StatusBarUtil.darkMode(this, false)
        setContentView(binding.root)

        // Passes the reward module's root container id and TAG, with a fragment built from the
        // checked reward and the media list; the list is null when start got none.
        FragmentUtils.injectFragment(this, com.allarel.dawn.aigc.reward.R.id.root, TAG,
            AnswerPublishMediaFragment.instance(reward, this.intent?.getParcelableListCus("media_list", LocalMedia::class.java))
        )
    }


}
