/*
 * Shows the member home page in one of two layouts. When the hosting context is a
 * MemberRightActivity, it shows the rights layout; otherwise it shows the purchase layout. The
 * binding is inflated in onCreateView. onViewCreated then calls init, which picks the visible
 * layout, applies insets and builds a HomeManagerModule from the argument values. Right after
 * init, the module restores saved state. On the rights layout, a non-empty "anim" argument queues
 * a pay success dialog for the next resume; the argument is then removed, so the dialog shows only
 * once per fragment.
 */
package com.allarel.dawn.aigc.my.member.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.my.member.activity.MemberRightActivity
import com.allarel.dawn.aigc.my.member.databinding.MemberHomeFragmentBinding
import com.allarel.dawn.aigc.my.member.dialog.MemberPaySuccessDialog
import com.allarel.dawn.aigc.my.member.module.home.HomeManagerModule
import kotlinx.coroutines.launch

class MemberHomeFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; init checks whether it is set before touching any view.
     */
    private lateinit var binding: MemberHomeFragmentBinding
    private var homeManagerModule: HomeManagerModule? = null

    private fun init() {
        Logger.d(TAG, "init()")
        // Without a binding, init returns early, no module is created, and the later module calls
        // do nothing.
        if (!::binding.isInitialized) return
        val memberPageParam = arguments?.getString(TAG_MEMBER_HOME_TYPE)
        val payAnim = arguments?.getString("anim")
        // Falls back to 0 when the arguments are missing or have no selectIndex.
        val selectIndex = arguments?.getInt("selectIndex", 0) ?: 0
        val userNormalUser = isNormalUser();
        Logger.d(TAG, "init() isNormalUser = $userNormalUser,selectIndex=$selectIndex")
        // Exactly one of the two layouts is made visible, and only that layout's views get insets.
        if (userNormalUser) {
            binding.memberLayout.root.isVisible = true
            binding.rightLayout.root.isVisible = false
            applyWindowInsets(binding.memberLayout.scrollView)
            binding.memberLayout.buyView.buyRoot?.let { applyWindowInsets(it) }
        } else {
            binding.memberLayout.root.isVisible = false
            binding.rightLayout.root.isVisible = true
            applyWindowInsets(binding.rightLayout.premiumRight.root)
        }
        // The module's fields are filled in before onCreate so it can read them while building the
        // page.
        homeManagerModule = HomeManagerModule().apply {
            this.selectIndex = selectIndex
            this.isNormalUser = isNormalUser()
            memberPageType = memberPageParam
            fragment = this@MemberHomeFragment
        }

        // With no attached context, onCreate is skipped and the module stays unbuilt.
        context?.let {
            homeManagerModule?.onCreate(it, binding.root)
        }
        // After a purchase the rights page shows the pay success dialog once the fragment is resumed
        if (!userNormalUser && !payAnim.isNullOrEmpty()) {
            lifecycleScope.launch {
                // withResumed waits until the lifecycle reaches RESUMED, so the dialog is not
                // shown on a paused or stopped page.
                lifecycle.withResumed {
                    // "plus" passes true, and any other non-empty value passes false; for example,
                    // "vip" shows the non-plus variant.
                    MemberPaySuccessDialog.show(payAnim == "plus", false, this@MemberHomeFragment)
                    // Removing the key stops a recreated fragment from reading it and showing the
                    // dialog again.
                    arguments?.remove("anim")
                }
            }
        }

    }

    // Hosted by MemberRightActivity the page shows the member's rights instead of the purchase layout
    private fun isNormalUser(): Boolean {
        return context !is MemberRightActivity
    }

    /**
     * Rights hosting reports PAGE_ID_MEMBER_MY; any other host reports PAGE_ID_MEMBER.
     */
    override fun getStatisticPageId(): Int =
        if (isNormalUser()) PageIds.PAGE_ID_MEMBER else PageIds.PAGE_ID_MEMBER_MY

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MemberHomeFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        homeManagerModule?.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        homeManagerModule?.onSaveInstance(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // Called after init so the module exists; savedInstanceState is null on a first creation.
        homeManagerModule?.onGetInstance(savedInstanceState)
    }

    companion object {
        private const val TAG = "MemberFragment"
        private const val TAG_MEMBER_HOME_TYPE = "TAG_MEMBER_HOME_TYPE"
        fun newInstance(
            type: String? = null,
            payAnim: String? = null,
            selectIndex: Int = 0
        ): MemberHomeFragment {
            val args = Bundle().apply {
                putString(TAG_MEMBER_HOME_TYPE, type)
                // A null payAnim is stored as null, and init then queues no dialog.
                putString("anim", payAnim)
                putInt("selectIndex", selectIndex)
            }
            return MemberHomeFragment().apply {
                arguments = args
            }
        }
    }
}
