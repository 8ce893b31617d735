/*
 * Declares a file-private TAG constant under the JVM class name CoinDialogHeaderKt.
 */
@file:JvmName("CoinDialogHeaderKt")

package com.allarel.dawn.aigc.wallet.view

private const val TAG = "CoinDialogHeader"
