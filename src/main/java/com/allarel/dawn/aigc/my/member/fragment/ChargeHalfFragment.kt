/*
 * Shows a half-screen charge page inside a view-binding fragment. newInstance puts a
 * MemberPageStartParam into the arguments. onViewCreated reads it back, falling back to a default
 * param, and writes page_reason and utm_source into pageParams. It then hands the view lifecycle
 * owner, view model store, fragment and params to a ChargeManagerModule that builds the UI on the
 * binding root. The module gets saved-state and destroy callbacks later; these calls are
 * null-safe, so they do nothing before onViewCreated has run.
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
import com.allarel.dawn.aigc.my.member.databinding.LayoutHalfFeatureBinding
import com.allarel.dawn.aigc.my.member.module.charge.ChargeManagerModule
import com.allarel.dawn.aigc.res.R

open class ChargeHalfFragment : BaseViewBindingFragment<LayoutHalfFeatureBinding>() {

    /**
     * Null until onViewCreated, and replaced by a new module each time the view is recreated.
     */
    private var managerModule: ChargeManagerModule? = null
    override fun getStatisticPageId(): Int = PageIds.PAGE_ID_MEMBER_HALF_CHARGE

    override fun onDestroyView() {
        super.onDestroyView()
        managerModule?.onDestroy()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the navigation bar colour is set again whenever the page comes
        // back to the foreground.
        StatusBarUtil.setNavigationBarColor(activity, getColor(R.color.color_19191D))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        managerModule?.onSaveInstance(outState)
    }

    companion object {
        fun newInstance(pageStartParam: MemberPageStartParam): ChargeHalfFragment {
            val args = Bundle().apply {
                // onViewCreated reads this same key; if it differs, the page silently gets a
                // default MemberPageStartParam.
                putParcelable("KEY_HALF_BUY_PAGE_PARAM", pageStartParam)
            }
            return ChargeHalfFragment().apply {
                arguments = args
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val buyPageParams =
            arguments?.getParcelableCus("KEY_HALF_BUY_PAGE_PARAM", MemberPageStartParam::class.java)
                ?: MemberPageStartParam()

        // Null fields become empty strings, so both statistics keys are always present.
        pageParams["page_reason"] = buyPageParams.pageReason ?: ""
        pageParams["utm_source"] = buyPageParams.from ?: ""


        // Insets are applied only outside mix mode, using the navigation bar colour.
        if (!buyPageParams.isMix) {
            ScreenUtil.applyWindowInsets(activity?.window, view, getColor(R.color.color_19191D))
        }
        managerModule = ChargeManagerModule(
            viewLifecycleOwner, viewModelStore,
            this, buyPageParams
        )
        managerModule?.onCreate(requireContext(), binding.root)
    }
}
