/*
 * Hosts a hot tab and a newest tab, and puts the matching child fragment into fl_tab whenever a
 * tab is selected. The two child fragments are created once with this fragment and reused on every
 * switch.
 */
package com.allarel.dawn.aigc.topic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.topic.databinding.TopicRankFragmentBinding
import com.google.android.material.tabs.TabLayout

/**
 * The topic list page: a hot and a newest rank tab, each showing its list in fl_tab; the tab
 * given as "selectPosition" is shown first.
 */
class TopicRankFragment : BaseFragment() {
    private lateinit var binding: TopicRankFragmentBinding
    /**
     * The index matches the tab position, 0 hot and 1 newest, and showTab indexes this list
     * directly.
     */
    private val fragments = listOf(TopicHotRankFragment(), TopicNewestRankFragment())

    override fun getStatisticPageId(): Int {
        return PageIds.PAGE_ID_TOPIC_LIST_ACTIVITY
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TopicRankFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivBack.doubleClick { requireActivity().finish() }
        // Both tabs are added with setSelected false, so nothing is shown before the listener
        // exists; the first selection is made explicitly at the end of this method.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.GAITopic_TopicPagingPage_hot), false)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.GAITopic_TopicPagingPage_create), false)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A missing argument gives 0. An out-of-range position makes getTabAt return null, so tab
        // 0 is selected instead; for example, 5 falls back to 0. Selecting the tab fires
        // onTabSelected, which shows its fragment.
        val selectPosition = arguments?.getInt("selectPosition", 0) ?: 0
        (binding.tabLayout.getTabAt(selectPosition) ?: binding.tabLayout.getTabAt(0))?.select()
    }

    /**
     * replace removes whatever fl_tab holds before adding the chosen fragment.
     * commitAllowingStateLoss lets the switch run even after state has been saved, in which case
     * the change is not kept if that state is restored.
     */
    private fun showTab(position: Int) {
        childFragmentManager.beginTransaction()
            .replace(binding.flTab.id, fragments[position])
            .commitAllowingStateLoss()
    }
}
