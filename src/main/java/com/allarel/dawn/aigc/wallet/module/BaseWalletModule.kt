/*
 * Base for wallet modules; the fragment is read from the root module each time, and the cast
 * throws if that root isn't an IWalletManager.
 */
package com.allarel.dawn.aigc.wallet.module

import androidx.fragment.app.Fragment

import com.allarel.dawn.aigc.base.module.BaseModule

abstract class BaseWalletModule : BaseModule(){

    companion object {
        private const val TAG = "BaseWalletModule"
    }

    val fragment: Fragment?
        get() {
            return (getRootModule(this) as IWalletManager).getFragmen()
        }
}
