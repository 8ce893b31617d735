/*
 * Shows the coin purchase popup as a bottom sheet that can be neither hidden nor dragged away. Its
 * content is a CoinPopFragment built with default start params, and the fragment inherits this
 * activity's utmSource.
 */
package com.allarel.dawn.aigc.wallet

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseFragment
import com.allarel.dawn.aigc.base.common.CommonBottomSheetActivity
import com.allarel.dawn.aigc.commonbusiness.member.bean.MemberPageStartParam
import com.allarel.dawn.aigc.wallet.fragment.CoinPopFragment

class WalletHalfActivity : CommonBottomSheetActivity() {
    override fun loadContentFragment(bundle: Bundle?): BaseFragment? {
        bundle?.getBoolean("is_charge", true)
        // If behavior is null, the sheet keeps its default hide and drag settings.
        behavior?.let {
            it.isHideable = false
            it.isDraggable = false
        }
        return CoinPopFragment.newInstance(MemberPageStartParam()).apply {
            utmSource = this@WalletHalfActivity.utmSource
        }
    }

}
