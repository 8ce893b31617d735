/*
 * Declares a file-private TAG constant under the JVM class name CoinAdViewKt.
 */
@file:JvmName("CoinAdViewKt")

package com.allarel.dawn.aigc.wallet.view

private const val TAG = "CoinAdView"
