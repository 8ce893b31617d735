/*
 * Shows four role lists (all, public, non-public and paid) as pages of a ViewPager2 with a
 * TabLayout above it. On view creation it reads isHome, the parcelled user info and columnType
 * from its arguments, then builds one child fragment per page. Each child gets the same user info
 * and isHome plus its own column constant from the companion object. Tab headers use a custom
 * layout whose title text view is styled as selected (teal background and text, selected state,
 * fake bold) or unselected (grey), both when tabs are first bound and through a selection
 * listener. isHome also chooses the statistics page id and whether an access_id page parameter is
 * set.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.personal.adapter.TabAdapter
import com.allarel.dawn.aigc.personal.databinding.FragmentMyWorkListBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.allarel.dawn.aigc.personal.R as PersonalR
import com.allarel.dawn.aigc.res.R as ResR

class MyAllRoleFragment : BaseFragment() {
    protected lateinit var binding: FragmentMyWorkListBinding

    /**
     * Filled from the "user_info_key" argument in initData and copied into every child page's
     * bundle; stays null when the argument is missing.
     */
    var userInfo: UserInfo? = null
    /**
     * True only when the "isHome" argument says so; it switches the statistics page id and skips
     * the access_id parameter.
     */
    private var isHome = false
    /**
     * initData overwrites this with the "columnType" argument, so the "role" default holds only
     * until then and becomes null if that argument is absent.
     */
    private var columnType: String? = "role"

    override fun initViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the container for layout params but not attached, since the returned root
        // is attached by the fragment manager.
        binding =
            FragmentMyWorkListBinding.bind(
                LayoutInflater.from(context)
                    .inflate(PersonalR.layout.fragment_my_work_list, container, false)
            )
        return binding.root
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        arguments?.let {
            // Falls back to false when the key is absent; with no arguments at all the field keeps
            // its false default.
            isHome = it.getBoolean("isHome", false)
        }
        // From API 33 the class-typed getParcelable overload is used; older versions use the
        // deprecated untyped one. Either yields null when the key is missing.
        userInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("user_info_key", UserInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<UserInfo>("user_info_key")
        }
        // Only a visitor page records access_id, using the user number or an empty string when
        // userInfo or its userNo is null.
        if (!isHome) {
            pageParams["access_id"] = userInfo?.userNo ?: ""
        }
        columnType = arguments?.getString("columnType")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first because initView copies userInfo and isHome into the child
        // bundles.
        initData()
        initView()
    }

    private fun initView() {
        // The order of additions fixes page positions 0 to 3, which must line up with the order of
        // tabTitles.
        val fragmentList = mutableListOf<Fragment>()
        //所有的角色
        val bundle = Bundle()
        bundle.putParcelable("user_info_key", userInfo)
        bundle.putString("columnType", ALL_ROLE)
        bundle.putBoolean("isHome", isHome)
        fragmentList.add(AllRoleFragment().apply {
            arguments = bundle
        })
        //公共角色
        val bundle1 = Bundle()
        bundle1.putParcelable("user_info_key", userInfo)
        bundle1.putString("columnType", PUBLIC_ROLE)
        bundle1.putBoolean("isHome", isHome)
        fragmentList.add(PublicRoleFragment().apply {
            arguments = bundle1
        })
        //非公开角色
        val bundle2 = Bundle()
        bundle2.putParcelable("user_info_key", userInfo)
        bundle2.putString("columnType", NO_PUBLIC_ROLE)
        bundle2.putBoolean("isHome", isHome)
        fragmentList.add(PrivacyRoleFragment().apply {
            arguments = bundle2
        })
        //付费角色
        val bundle3 = Bundle()
        bundle3.putParcelable("user_info_key", userInfo)
        bundle3.putString("columnType", PAY_ROLE)
        bundle3.putBoolean("isHome", isHome)
        fragmentList.add(PayRoleFragment().apply {
            arguments = bundle3
        })
        // A limit of 4 is more than the three neighbours any page has, so once created all four
        // pages are kept alive while swiping.
        binding.viewpager.offscreenPageLimit = 4
        // The pager's own view state is not saved, so it is not restored when the view is
        // recreated.
        binding.viewpager.isSaveEnabled = false

        val adapter = TabAdapter(this, fragmentList.toList())
        binding.viewpager.adapter = adapter

        // Turns off overscroll glow on the pager's direct children; an index with no child returns
        // null and the let block is skipped.
        binding.viewpager.getChildAt(0)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.viewpager.getChildAt(1)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.viewpager.getChildAt(2)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.viewpager.getChildAt(3)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Must follow setting the adapter, because TabLayoutMediator.attach throws when the pager
        // has no adapter.
        initTabLayout()
        binding.tabLayout.visibility = View.VISIBLE

    }

    /**
     * Resolved when the fragment instance is constructed and indexed by tab position, so it needs
     * one entry per page or the mediator callback goes out of bounds.
     */
    private val tabTitles = listOf(
        com.allarel.dawn.aigc.base.utils.getString(R.string.Creat_Daily_all_role),
        com.allarel.dawn.aigc.base.utils.getString(R.string.GAIUserCenter_PublicRole),
        com.allarel.dawn.aigc.base.utils.getString(R.string.GAIUserCenter_NotPublicRole),
        com.allarel.dawn.aigc.base.utils.getString(R.string.PaidRole_master_list_210)
    )

    private fun initTabLayout() {
        // This callback runs once per page when attach builds the tabs, inflating a fresh custom
        // view for each tab.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.customView = LayoutInflater.from(context)
                .inflate(PersonalR.layout.tab_my_work, binding.tabLayout, false)
            tab.customView?.let {
                it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                    tabLabelText.text = tabTitles[position]
                }
            }
            // The listener below is added only after attach, so it does not see the first
            // selection; position 0 is therefore styled as selected here and positions 1 to 3 as
            // unselected.
            if (position == 0) {
                tab.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.background = requireContext().getDrawable(ResR.drawable.shape_bg_00d9d1_round_14)
                    }
                }
                tab.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.isSelected = true
                    }
                }
                tab.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.setTextColor(requireContext().getColor(ResR.color.color_00BDC7))
                    }
                }
                tab.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.paint?.isFakeBoldText = true
                    }
                }
            } else {

                tab.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.background = requireContext().getDrawable(ResR.drawable.shape_bg_bfbfbf_round_14)
                    }
                }
                tab.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.isSelected = false
                    }
                }
                tab.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.setTextColor(requireContext().getColor(ResR.color.color_D8D8D8))
                    }
                }
                tab.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.paint?.isFakeBoldText = false
                    }
                }
            }
        }.attach()
        // Keeps the styling in step afterwards: the newly selected tab gets the teal look and the
        // tab being left gets the grey one.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.background = requireContext().getDrawable(ResR.drawable.shape_bg_00d9d1_round_14)
                    }
                }
                tab?.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.isSelected = true
                    }
                }

                tab?.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.setTextColor(requireContext().getColor(ResR.color.color_00BDC7))
                    }
                }
                tab?.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.paint?.isFakeBoldText = true
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.background = requireContext().getDrawable(ResR.drawable.shape_bg_bfbfbf_round_14)
                    }
                }
                tab?.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.isSelected = false
                    }
                }

                tab?.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.setTextColor(requireContext().getColor(ResR.color.color_D8D8D8))
                    }
                }
                tab?.customView?.let {
                    it.findViewById<TextView>(PersonalR.id.teTabTitle)?.let { tabLabelText ->
                        tabLabelText.paint?.isFakeBoldText = false
                    }
                }
            }

            // Reselecting the current tab changes nothing, since its styling is already selected.
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
        // Tab 0 is normally already selected after attach, in which case this reaches only
        // onTabReselected and has no visible effect.
        binding.tabLayout.getTabAt(0)?.select()
    }

    override fun getStatisticPageId(): Int {
        // isHome true reports the user's own role page id, otherwise the visitor role page id.
        return if (isHome) {
            PageIds.PAGE_ID_USER_MAIN_ROLE_ACTIVITY
        } else {
            PageIds.PAGE_ID_USER_VISITOR_ROLE_ACTIVITY
        }
    }

    /**
     * These values are passed as "columnType" to the four child pages, one per page.
     */
    companion object {
        const val NO_PUBLIC_ROLE = "no_public_role"
        const val PUBLIC_ROLE = "public_role"
        const val ALL_ROLE = "all_role"

        const val PAY_ROLE = "pay_role"

        private const val TAG = "MyAllRoleFragment"
    }
}
