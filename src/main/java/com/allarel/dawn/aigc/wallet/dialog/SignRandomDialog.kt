/*
 * Hosts SignRandomCompose in a full-screen dialog. The companion show builds the dialog, stores
 * the response through setData and shows it under the tag "SignRandomDialog". onViewCreated then
 * hands the stored response to the composable.
 */
package com.allarel.dawn.aigc.wallet.dialog

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentManager

import com.allarel.dawn.aigc.base.dialog.BaseFullScreenDialog
import com.allarel.dawn.aigc.base.utils.showSafe
import com.allarel.dawn.aigc.commonbusiness.member.entity.JoinActivityRes
import com.allarel.dawn.aigc.my.member.R

class SignRandomDialog : BaseFullScreenDialog() {
    /**
     * The response is kept only in this field. While it is null, the composable returns without
     * drawing anything.
     */
    private var data: JoinActivityRes? = null

    companion object {
        fun show(fragmentManager: FragmentManager, data: JoinActivityRes) {
            SignRandomDialog().setData(data).showSafe(
                fragmentManager, "SignRandomDialog"
            )
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.coin_sign_random_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as ComposeView).setContent {
            SignRandomCompose(fragment = this, res = data)
        }
    }


    /**
     * Returns this so it can be chained before showSafe. Call it before the view is created so
     * that setContent reads the data.
     */
    fun setData(
        data: JoinActivityRes
    ): SignRandomDialog {
        this.data = data
        return this
    }
}
