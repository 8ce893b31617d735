/*
 * Adapts a View click into a PhoneHintDialog.onTopClick call, as a (View) -> Unit.
 */
package com.allarel.dawn.aigc.login.dialog

import android.view.View

class PhoneHintTopClickHandler(private val dialog: PhoneHintDialog): Function1<View,Unit> {
    override fun invoke(p1: View) {
        dialog.onTopClick(p1)
    }
}
