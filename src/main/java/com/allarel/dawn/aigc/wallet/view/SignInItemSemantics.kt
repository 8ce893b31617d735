/*
 * Sets the semantics designInfoProvider to the given Measurer2, so this layout's measurer can be
 * reached through the node's semantics.
 */
package com.allarel.dawn.aigc.wallet.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class SignInItemSemantics(
    val measurer: Measurer2
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
