/*
 * Bottom sheet that reads a MemberPageStartParam from the intent on first start, or from saved
 * state on recreation, and keeps it in startParam. onSaveInstanceState writes it back under the
 * same key, so the parameter survives recreation. Without a parameter the activity finishes at
 * once. Otherwise a CoinPopFragment is injected into peekContent, but only while the new-benefit
 * flag is open.
 */
package com.allarel.dawn.aigc.my.member.activity

import android.os.Bundle
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.common.CommonBottomSheetActivity
import com.allarel.dawn.aigc.base.utils.FragmentUtils
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getParcelableCus
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.commonbusiness.member.MemberModelManager
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam
import com.allarel.dawn.aigc.wallet.fragment.CoinPopFragment

/**
 * 金币充值底部弹窗
 */
class MemberHalfActivity : CommonBottomSheetActivity() {
    var startParam : MemberPageStartParam ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the parameter is read or any fragment is injected.
        clearFragments()
        startParam = if (savedInstanceState == null) {
            intent?.getParcelableCus(
                "KEY_HALF_BUY_PAGE_PARAM",
                MemberPageStartParam::class.java
            )
        } else {
            savedInstanceState.getParcelableCus(
                "KEY_HALF_BUY_PAGE_PARAM",
                MemberPageStartParam::class.java
            )
        }
        val startParamVal = startParam
        val isNormalRight = MemberModelManager.isNormalRight()
        Logger.d(
            "MemberHalfActivity",
            "featureType=${startParamVal?.memberType}," +
                    "memberType=${startParamVal?.memberType}," +
                    "isMix=${startParamVal?.isMix}," +
                    "memberFrom=${startParamVal?.from}," +
                    "isNormalRight=$isNormalRight"
        )
        // For example, a start without the KEY_HALF_BUY_PAGE_PARAM extra ends here and shows
        // nothing.
        if (startParamVal == null) {
            finish()
            return
        }
        if (PublishConfigManager.isNewBenefitOpen()) {
            val coinFragment = CoinPopFragment.newInstance(startParamVal)
            // The fragment's class name is passed as its tag.
            FragmentUtils.injectFragment(
                this,
                R.id.peekContent,
                coinFragment::class.java.name,
                coinFragment
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null parameter is not written, so a later restore reads null and the activity
        // finishes.
        if (startParam != null) {
            outState.putParcelable("KEY_HALF_BUY_PAGE_PARAM", startParam)
        }
    }
}
