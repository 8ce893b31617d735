/*
 * A fragment that inflates FragmentRightPageBinding as its view and implements both
 * IVisibleControl and IRightControl, so a host can drive it through either interface. Its view
 * exists only once onCreateView has run, and the lifecycle hooks add log lines on top of
 * BaseFragment behaviour. The fragment held in currFragment is read back by callers through
 * curFragment().
 */
package com.allarel.dawn.aigc.rightpage.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.control.IVisibleControl
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.rightpage.constant.RightPageType
import com.allarel.dawn.aigc.rightpage.control.IRightControl
import com.allarel.dawn.aigc.rightpage.databinding.FragmentRightPageBinding
import com.allarel.dawn.aigc.role.BriefRole

class RightPageFragment : BaseFragment(), IVisibleControl, IRightControl {
    /**
     * Assigned in onCreateView; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRightPageBinding
    /**
     * Starts as null and is handed out unchanged by curFragment().
     */
    private var currFragment: Fragment? = null

    companion object {
        private val TAG = "RightPageFragment"
    }

    override fun initViewModel() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent; the fragment manager attaches the returned root to the
        // container itself.
        binding = FragmentRightPageBinding.inflate(inflater)
        Logger.d(TAG, "onCreateView: ")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun initView() {
        Logger.i(TAG, "initView()")

    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger.d(TAG, "onResume: ")
    }

    override fun setVisible(isVisible: Boolean) {
    }

    override fun onPageClose() {
    }

    override fun onPageStart() {
    }

    override fun setCurrentPage(pageType: RightPageType) {

    }

    override fun setRoleProfile(role: BriefRole) {

    }

    override fun setMainPageIndex(index: Int) {

    }

    /**
     * May return null, so callers must check before using the result.
     */
    fun curFragment(): Fragment? {
        return currFragment
    }

    private fun showContent(fragment: Fragment) {
    }
}
