/*
 * Holds only a private TAG constant visible within this file.
 */
package com.allarel.dawn.aigc.wallet.view

private const val TAG = "CoinDialogHeader"
