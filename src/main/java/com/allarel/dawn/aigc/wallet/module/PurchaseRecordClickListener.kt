/*
 * Opens the purchase-record web page by passing a fixed key to AppUtil.jumpWeb whenever a view is
 * tapped.
 */
package com.allarel.dawn.aigc.wallet.module

import android.view.View
import com.allarel.dawn.aigc.base.utils.AppUtil

class PurchaseRecordClickListener : (View) -> Unit {
    override fun invoke(view: View) {
        AppUtil.jumpWeb("PURCHASE_RECORD")
    }

}
