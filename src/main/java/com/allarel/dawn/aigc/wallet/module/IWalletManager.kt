/*
 * Single-method contract that supplies a Fragment, or null.
 */
package com.allarel.dawn.aigc.wallet.module

import androidx.fragment.app.Fragment

interface IWalletManager {

    fun getFragmen(): Fragment?
}
