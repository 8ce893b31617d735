/*
 * Adapts a View click into a PhoneHintDialog.onCloseClick call, as a (View) -> Unit.
 */
package com.allarel.dawn.aigc.login.dialog

import android.view.View

class PhoneHintCloseClickHandler(private val dialog: PhoneHintDialog):Function1<View, Unit> {
    override fun invoke(p1: View) {
        dialog.onCloseClick(p1)
    }
}
