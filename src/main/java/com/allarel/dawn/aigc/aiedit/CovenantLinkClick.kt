/*
 * Click action for the toolbar's right text that hands a fixed key to AppUtil.jumpSystemUrlWeb.
 */
package com.allarel.dawn.aigc.aiedit

import android.view.View
import com.allarel.dawn.aigc.base.utils.AppUtil

class CovenantLinkClick : (View) -> Unit {
    override fun invoke(it: View) {
        AppUtil.jumpSystemUrlWeb("COMMUNITY_COVENANT")
    }
}
