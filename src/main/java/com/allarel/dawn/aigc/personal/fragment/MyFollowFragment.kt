/*
 * Shows two follow lists, followed roles and followed users, in a ViewPager2 that is switched by a
 * radio group instead of tabs. Both pages are MyFollowSubFragment instances that differ only by
 * the "userType" argument, 3 or 4. Each child is given this fragment as its
 * OnFollowSizeChangeListener, and this fragment implements that interface by rewriting the two
 * radio button labels with new counts. The first counts come from the account's cached user info
 * before the children are built.
 */
package com.allarel.dawn.aigc.personal.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.base.utils.format
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.personal.R
import com.allarel.dawn.aigc.personal.adapter.TabAdapter
import com.allarel.dawn.aigc.personal.databinding.FragmentMyFollowBinding
import com.allarel.dawn.aigc.personal.serviceloader.OnFollowSizeChangeListener
import com.allarel.dawn.aigc.base.R as BaseR
import com.allarel.dawn.aigc.res.R as ResR

class MyFollowFragment : BaseFragment(), OnFollowSizeChangeListener {
    protected lateinit var binding: FragmentMyFollowBinding
    /**
     * Taken from the "userType" argument, with 1 kept when the argument or the key is missing.
     */
    private var relationType: Int = 1

    override fun initViewModel() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentMyFollowBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.fragment_my_follow, container, false)
            )
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    private fun initData() {
        arguments?.let {
            relationType = it.getInt("userType", 1)
        }
    }

    private fun initView() {
        // With no cached user info the labels keep whatever text the layout gives them until a
        // child reports a count.
        AccountManager.getUserInfo()?.let {
            // The role count is derived as followNum minus followCount, so followNum 10 with
            // followCount 4 gives 6 roles before formatting.
            changeFollowRoleSize((it.followNum - it.followCount).format())
            changeFollowUserSize(it.followCount.format())
        }
        val fragmentList = mutableListOf<Fragment>()
        val bundle2 = Bundle()
        // userType 3 marks the role page, which sits at pager position 0.
        bundle2.putInt("userType", 3)
        fragmentList.add(MyFollowSubFragment().apply {
            arguments = bundle2
            // Lets the child push count changes back here, which rewrites the matching radio
            // label.
            this.onFollowSizeChangeListener = this@MyFollowFragment
        })
        val bundle3 = Bundle()
        // userType 4 marks the user page, at pager position 1.
        bundle3.putInt("userType", 4)
        fragmentList.add(MyFollowSubFragment().apply {
            arguments = bundle3
            this.onFollowSizeChangeListener = this@MyFollowFragment
        })
        binding.viewpager.isSaveEnabled = false
        // Two pages fit inside a limit of 2, so both stay alive once created.
        binding.viewpager.offscreenPageLimit = 2
        val adapter = TabAdapter(this, fragmentList.toList())
        binding.viewpager.adapter = adapter
        binding.viewpager.getChildAt(0)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        binding.viewpager.getChildAt(1)?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
        }
        // Each checked button bolds and darkens itself, dims the other, and moves the pager to the
        // page at the same position; any other id is ignored.
        binding.rgFollow.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbFollowRole -> {
                    binding.rbFollowRole.setTextColor(getColor(ResR.color.color_222222))
                    binding.rbFollowUser.setTextColor(getColor(ResR.color.color60_222222))
                    binding.rbFollowRole.setTypeface(Typeface.DEFAULT_BOLD)
                    binding.rbFollowUser.setTypeface(Typeface.DEFAULT)
                    binding.viewpager.currentItem = 0
                }

                R.id.rbFollowUser -> {
                    binding.rbFollowRole.setTextColor(getColor(ResR.color.color60_222222))
                    binding.rbFollowUser.setTextColor(getColor(ResR.color.color_222222))
                    binding.rbFollowRole.setTypeface(Typeface.DEFAULT)
                    binding.rbFollowUser.setTypeface(Typeface.DEFAULT_BOLD)
                    binding.viewpager.currentItem = 1
                }
            }
        }
    }

    override fun changeFollowRoleSize(followRoleSize: String) {
        // Needs binding to be initialized, so it can only run after onCreateView; a count of "6"
        // gives the role label followed by "(6)".
        binding.rbFollowRole.text = getString(BaseR.string.GAIUserCenter_FansCell_FollowRole) + "(" + followRoleSize + ")"
    }

    override fun changeFollowUserSize(followUserSize: String) {
        // Builds the label in the same way as the role label, but uses the follower string
        // resource.
        binding.rbFollowUser.text = getString(BaseR.string.GAIUserCenter_FansCell_Follower) + "(" + followUserSize + ")"
    }

    companion object {

        private const val TAG = "MyFollowFragment"
    }
}
