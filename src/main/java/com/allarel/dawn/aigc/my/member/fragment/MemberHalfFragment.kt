/*
 * Shows the half-screen member page. The fragment carries its MemberPageStartParam in the
 * arguments under a fixed key and rebuilds it in onViewCreated, using a default when it is
 * missing. It records the reason and source for statistics and optionally pads the view for window
 * insets. It then gives control to a HalfManagerModule, which is created per view. The fragment
 * forwards only saved-state and view-destroy events to the module, after their super calls.
 */
package com.allarel.dawn.aigc.my.member.fragment

import android.os.Bundle
import android.view.View
import com.allarel.dawn.aigc.base.BaseViewBindingFragment
import com.allarel.dawn.aigc.base.statistics.constant.PageIds
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.base.utils.ScreenUtil
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam
import com.allarel.dawn.aigc.my.member.databinding.MemberHalfRightBinding
import com.allarel.dawn.aigc.my.member.module.half.HalfManagerModule
import com.allarel.dawn.aigc.res.R

class MemberHalfFragment : BaseViewBindingFragment<MemberHalfRightBinding>() {

    /**
     * Set in onViewCreated; onDestroyView destroys it, and the next view creation replaces it.
     */
    private var managerModule: HalfManagerModule? = null
    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_MEMBER_HALF

    override fun onDestroyView() {
        super.onDestroyView()
        managerModule?.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the bar keeps this page's colour after other screens
        // change it.
        StatusBarUtil.setNavigationBarColor(activity, getColor(R.color.color_26262B))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        managerModule?.onSaveInstance(outState)
    }

    companion object {
        fun newInstance(pageStartParam: MemberPageStartParam): MemberHalfFragment {
            val args = Bundle().apply {
                // Must match the key read in onViewCreated; a mismatch falls back to an empty
                // default param.
                putParcelable("KEY_HALF_BUY_PAGE_PARAM", pageStartParam)
            }
            return MemberHalfFragment().apply {
                arguments = args
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buyPageParams =
            arguments?.getParcelableCus("KEY_HALF_BUY_PAGE_PARAM", MemberPageStartParam::class.java)
                ?: MemberPageStartParam()

        // Missing values are stored as empty strings rather than left out of pageParams.
        pageParams["page_reason"] = buyPageParams.pageReason ?: ""
        pageParams["utm_source"] = buyPageParams.from ?: ""


        // In mix mode the view is left without inset padding.
        if (!buyPageParams.isMix) {
            ScreenUtil.applyWindowInsets(activity?.window, view, getColor(R.color.color_26262B))
        }
        managerModule = HalfManagerModule(
            viewLifecycleOwner, viewModelStore,
            this, buyPageParams
        )


        // requireContext is safe here because the view has just been created while the fragment is
        // attached.
        managerModule?.onCreate(requireContext(), binding.root)
    }
}
