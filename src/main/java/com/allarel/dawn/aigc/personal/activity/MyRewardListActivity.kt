/*
 * Shows two reward lists in a two-page ViewPager2 with a radio-group tab bar, and each tab label
 * carries a count. Starting counts come from the launching intent. When both are zero or less,
 * they are fetched through AuthorViewModel instead. The page-change callback and the
 * checked-change listener keep the selected tab and the visible page in step. onSizeModify is the
 * single place that changes either count and redraws its label, so both the intent values and the
 * fetched values go through it.
 */
package com.allarel.dawn.aigc.personal.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.ISizeChange
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getDxmDigitBoldFont
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.adapter.UserRelationTabAdapter
import com.allarel.dawn.aigc.personal.databinding.ActivityMyRewardListBinding
import com.allarel.dawn.aigc.personal.fragment.MyRewardSubAnswerFragment
import com.allarel.dawn.aigc.personal.fragment.MyRewardSubRewardFragment
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel
import com.allarel.dawn.aigc.personal.state.AuthorUIState

class MyRewardListActivity : BaseActivity(), ISizeChange {

    private lateinit var binding: ActivityMyRewardListBinding
    /**
     * Overwritten in initView by the "key_jump_reward_type" extra, which is null if absent; only
     * "answer_reward" changes the initial tab.
     */
    private var rewardType: String? = "send_reward"
    /**
     * Per-tab counts; they may go negative through repeated decrements, and any value of zero or
     * less hides the number in the label.
     */
    private var sendRewardSize: Int = 0
    private var answerRewardSize: Int = 0
    val viewModel: AuthorViewModel by viewModels()

    override fun getStatisticPageId(): Int {
        return PageIds.PAGER_ID_MY_REWARD
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyRewardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()
        initView()
    }

    /**
     * sign "reward" or "answer" picks the counter and any other sign is ignored; type 0 sets it to
     * size, 1 adds one and 2 subtracts one, ignoring size. Example: type 0 with size 5 shows "text
     * 5", then type 2 makes it 4.
     */
    override fun onSizeModify(
        sign: String, size: Int, type: Int
    ) {
        if (sign == "reward") {
            when (type) {
                0 -> sendRewardSize = size
                1 -> sendRewardSize += 1
                2 -> sendRewardSize -= 1
            }
            // Shows the bare tab text when the count is zero or less, otherwise the text, a space
            // and the formatted count.
            binding.rbMySendReward.text =
                if (sendRewardSize <= 0) getString(com.allarel.dawn.aigc.base.R.string.User_Center_Bounty_text1_212) else getString(
                    com.allarel.dawn.aigc.base.R.string.User_Center_Bounty_text1_212
                ) + " " + sendRewardSize.format()
        } else if (sign == "answer") {
            when (type) {
                0 -> answerRewardSize = size
                1 -> answerRewardSize += 1
                2 -> answerRewardSize -= 1
            }
            binding.rbMyAnswerReward.text =
                if (answerRewardSize <= 0) getString(com.allarel.dawn.aigc.base.R.string.User_Center_Bounty_text2_212) else getString(
                    com.allarel.dawn.aigc.base.R.string.User_Center_Bounty_text2_212
                ) + " " + answerRewardSize.format()
        }
    }

    private fun initView() {
        binding.ivBack.doubleClick {
            finish()
        }
        intent?.let {
            rewardType = it.getStringExtra("key_jump_reward_type")
            sendRewardSize = it.getIntExtra("key_send_reward_size", 0)
            answerRewardSize = it.getIntExtra("key_answer_reward_size", 0)
        }
        // A failure to load the digit font is only logged, leaving the default typeface.
        binding.rbMySendReward?.let {
            try {
                it.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.rbMyAnswerReward?.let {
            try {
                it.typeface = getDxmDigitBoldFont()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val fragmentsList: ArrayList<Fragment?> = ArrayList()
        val sendRewardFragment = MyRewardSubRewardFragment()
        sendRewardFragment.arguments = Bundle().apply {
            putBoolean("isHome", true)
        }
        fragmentsList.add(sendRewardFragment)

        val answerFragment = MyRewardSubAnswerFragment()
        answerFragment.arguments = Bundle().apply {
            putBoolean("isHome", true)
        }
        fragmentsList.add(answerFragment)

        // ViewPager2 neither saves nor restores its own state, so the page always comes from the
        // radio selection made below.
        binding.viewpager.isSaveEnabled = false
        // A limit of 2 keeps both pages attached, so switching tabs does not recreate either
        // fragment.
        binding.viewpager.offscreenPageLimit = 2
        val adapter = UserRelationTabAdapter(this, fragmentsList.filterNotNull())
        binding.viewpager.adapter = adapter
        (binding.viewpager.getChildAt(0))?.overScrollMode =
            View.OVER_SCROLL_NEVER // 去除第一个fragment滑动到头的蓝色
        (binding.viewpager.getChildAt(1))?.overScrollMode =
            View.OVER_SCROLL_NEVER
        // Swipes update the radio group, which in turn runs the checked listener below.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    binding.rbMySendReward.isChecked = true
                }
                if (position == 1) {
                    binding.rbMyAnswerReward.isChecked = true
                }
            }
        })
        // Tab clicks bold the chosen label (replacing the digit font) and move the pager to its
        // page.
        binding.rgFollow.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbMySendReward) {
                // 选中发布的
                binding.rbMySendReward.typeface = Typeface.DEFAULT_BOLD
                binding.rbMyAnswerReward.typeface = Typeface.DEFAULT
                binding.viewpager.currentItem = 0
            } else if (checkedId == R.id.rbMyAnswerReward) {
                // 选中回答的
                binding.rbMySendReward.typeface = Typeface.DEFAULT
                binding.rbMyAnswerReward.typeface = Typeface.DEFAULT_BOLD
                binding.viewpager.currentItem = 1
            }
        }

        // Runs after the listener is registered, so checking the answer tab also switches the
        // pager to page 1 and bolds its label.
        if (rewardType == "answer_reward") {
            binding.rbMyAnswerReward.isChecked = true
        }

        // Type 0 re-applies the intent counts so the labels are drawn once at start-up.
        onSizeModify("reward", sendRewardSize, 0)
        onSizeModify("answer", answerRewardSize, 0)

        // The network lookup happens only when neither count was passed in as positive.
        if (sendRewardSize <= 0 && answerRewardSize <= 0) {
            viewModel.rewardLiveData.observe(this) {
                handleUIState(it)
            }
            viewModel.getRewardAndAnswerSize()
        }
    }

    /**
     * Only a success state updates both counts; every other state is ignored and leaves the labels
     * unchanged.
     */
    fun handleUIState(uiModel: AuthorUIState) {
        when (uiModel) {
            is AuthorUIState.GetRewardAndAnswerSizeSuccess -> {
                sendRewardSize = uiModel.rewardAndAnswerSizeBean.rewardCount
                answerRewardSize = uiModel.rewardAndAnswerSizeBean.offerCount
                onSizeModify("reward", sendRewardSize, 0)
                onSizeModify("answer", answerRewardSize, 0)
            }

            else -> {}
        }
    }
}
