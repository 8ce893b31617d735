/*
 * Shows two tabs of reward-related child fragments for one user, either a user passed in the
 * arguments or the signed-in account, and puts a count on each tab title. onViewCreated runs
 * initData and then initView: initData sets userInfo and isHome, which initView passes to both
 * children and to the count request. The view model's rewardLiveData delivers a success state, and
 * handleUIState turns it into two onSizeModify calls. onSizeModify, the ISizeChange override, can
 * also be called later to set, raise or lower either count held in sendRewardSize and
 * answerRewardSize, and it rebuilds the matching tab title each time.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.allarel.dawn.aigc.base.BaseViewBindingFragment
import com.allarel.dawn.aigc.base.ISizeChange
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.adapter.TabAdapter
import com.allarel.dawn.aigc.personal.databinding.FragmentMyRewardBinding
import com.allarel.dawn.aigc.personal.module.loaddata.viewmodel.AuthorViewModel
import com.allarel.dawn.aigc.personal.state.AuthorUIState
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allarel.dawn.aigc.personal.R as PersonalR
import com.allarel.dawn.aigc.res.R as ResR

class MyRewardFragment : BaseViewBindingFragment<FragmentMyRewardBinding>(), ISizeChange {

    companion object {
        private const val TAG = "MyRewardFragment"
        /**
         * onSizeModify matches these keys to choose tab 0 (reward) or tab 1 (answer); it ignores
         * any other string.
         */
        const val SIGN_REWARD = "reward"
        const val SIGN_ANSWER = "answer"
    }

    val viewModel: AuthorViewModel by viewModels()
    /**
     * Both counts start at 0 until the request returns, and increments and decrements in
     * onSizeModify act on the last stored value.
     */
    private var sendRewardSize = 0
    private var answerRewardSize = 0
    var userInfo: UserInfo? = null
    /**
     * Stays true until initData runs, so getStatisticPageId reports the own-profile page if it is
     * called earlier.
     */
    private var isHome = true
    /**
     * The titles are read once, when the fragment is constructed; index 0 is the reward tab and
     * index 1 the answer tab, in the same order as the fragments in initView.
     */
    private val tabTitles = listOf(
        AppUtil.context.getString(R.string.User_Center_Bounty_text1_212),
        AppUtil.context.getString(R.string.User_Center_Bounty_text2_212)
    )

    override fun getStatisticPageId(): Int {
            return if (isHome) {
                PageIds.PAGE_ID_USER_MAIN_REWARD_ACTIVITY
            } else {
                PageIds.PAGE_ID_USER_VISITOR_REWARD_ACTIVITY
            }
        }

    override fun initViewModel() {

    }

    /**
     * Applies either the selected or the unselected background, state, text color and fake bold to
     * the tab's title view; a null tab, or a tab without a custom view, is left unchanged.
     */
    private fun changeTabSelect(tab: TabLayout.Tab?, select: Boolean) {
        tab?.let { it ->
            if (select) {
                it.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)
                    ?.setBackgroundResource(ResR.drawable.shape_bg_00d9d1_round_14)
                it.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)?.isSelected = true
                it.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)
                    ?.setTextColor(requireContext().getColor(ResR.color.color_00BDC7))
                it.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)?.paint?.isFakeBoldText =
                    true
            } else {
                it.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)
                    ?.setBackgroundResource(ResR.drawable.shape_bg_bfbfbf_round_14)
                it.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)?.isSelected = false
                it.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)
                    ?.setTextColor(requireContext().getColor(ResR.color.color_D8D8D8))
                it.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)?.paint?.isFakeBoldText =
                    false
            }
        }
    }

    private fun initTabLayout() {
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager,
            object : TabLayoutMediator.TabConfigurationStrategy {
                // Each tab inflates its own title view, and only position 0 starts with the
                // selected style, matching the pager's first page.
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    tab.setCustomView(
                        LayoutInflater.from(context)
                            .inflate(PersonalR.layout.tab_my_work, binding.tabLayout, false)
                    )
                    tab.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)?.text =
                        tabTitles[position]
                    changeTabSelect(tab, position == 0)
                }

            }).attach()

        // Restyles both the newly selected tab and the tab that loses selection on every page
        // change; reselecting a tab does nothing.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                changeTabSelect(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                changeTabSelect(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Makes tab 0 the selected tab once the listener is registered.
        binding.tabLayout.getTabAt(0)?.select()
    }

    /**
     * Only the success state is handled; passing type 0 to onSizeModify stores each count and
     * refreshes its title in one step, and all other states are ignored.
     */
    internal fun handleUIState(state: AuthorUIState) {
        when (state) {
            is AuthorUIState.GetRewardAndAnswerSizeSuccess -> {
                // rewardCount goes to the reward tab and offerCount to the answer tab.
                sendRewardSize = state.rewardAndAnswerSizeBean.rewardCount
                answerRewardSize = state.rewardAndAnswerSizeBean.offerCount
                onSizeModify(SIGN_REWARD, sendRewardSize, 0)
                onSizeModify(SIGN_ANSWER, answerRewardSize, 0)
            }

            else -> {}
        }
    }

    private fun initData() {
        // Uses the argument user if one is present, otherwise the account's own user; userInfo
        // stays null if neither exists.
        userInfo =
            arguments?.getParcelableCus("user_info_key", UserInfo::class.java)
                ?: AccountManager.getUserInfo()
        isHome = AccountManager.isOneSelf(userInfo?.id)
        // On another user's page, that user's userNo, or an empty string, is added to the page
        // params as access_id.
        if (!isHome) {
            pageParams.put("access_id", userInfo?.userNo ?: "")
        }
    }

    private fun initView() {
        // The order of this list fixes the tab indices: 0 is the reward child and 1 the answer
        // child, which must match tabTitles and the indices used in onSizeModify.
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(MyRewardSubRewardFragment().apply {
            arguments = Bundle().apply {
                putParcelable("user_info_key", userInfo)
            }
        })
        fragmentList.add(MyRewardSubAnswerFragment().apply {
            arguments = Bundle().apply {
                putParcelable("user_info_key", userInfo)
            }
        })
        val tabAdapter = TabAdapter(
            this@MyRewardFragment,
            fragmentList.toList()
        )
        binding.viewpager.adapter = tabAdapter
        // Only children that already exist are changed; a missing child gives null and is skipped.
        binding.viewpager.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewpager.getChildAt(1)?.overScrollMode = View.OVER_SCROLL_NEVER
        // Must run after the adapter is set, because attaching the TabLayoutMediator requires the
        // pager to have an adapter.
        initTabLayout()
        binding.tabLayout.visibility = View.VISIBLE
        // The observer is tied to the view lifecycle and registered before the request is made, so
        // the result reaches handleUIState.
        viewModel.rewardLiveData.observe(viewLifecycleOwner) {
            handleUIState(it)
        }
        // Passes a null id for the user's own page and the viewed user's id otherwise.
        viewModel.getRewardAndAnswerSize(if (isHome) null else userInfo?.id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    // type: 0 sets the count to size, 1 increments it, 2 decrements it
    override fun onSizeModify(sign: String, size: Int, type: Int) {
        // type 0 replaces the count, 1 adds one, 2 subtracts one, and any other type keeps the
        // count but still rewrites the title; for example, a count of 3 with type 1 becomes 4, and
        // the title becomes the base title, a space and the formatted 4.
        when (sign) {
            SIGN_REWARD -> {
                when (type) {
                    0 -> {
                        sendRewardSize = size
                    }

                    1 -> {
                        sendRewardSize++
                    }

                    2 -> {
                        sendRewardSize--
                    }

                    else -> {}
                }
                getString(R.string.User_Center_Bounty_text2_212)
                // The count appears in the title only when it is above zero; at 0 or below, the
                // plain title is restored.
                if (sendRewardSize > 0) {
                    binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)?.text = "${tabTitles[0]} ${sendRewardSize.format()}"
                } else {
                    binding.tabLayout.getTabAt(0)?.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)?.text = tabTitles[0]
                }

            }

            // Works like the reward branch, but uses answerRewardSize and tab 1.
            SIGN_ANSWER -> {
                when (type) {
                    0 -> {
                        answerRewardSize = size
                    }

                    1 -> {
                        answerRewardSize++
                    }

                    2 -> {
                        answerRewardSize--
                    }

                    else -> {}
                }
                if (answerRewardSize > 0) {
                    binding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)?.text = "${tabTitles[1]} ${answerRewardSize.format()}"
                } else {
                    binding.tabLayout.getTabAt(1)?.customView?.findViewById<TextView>(PersonalR.id.teTabTitle)?.text = tabTitles[1]
                }
            }

            else -> {}
        }
    }
}
