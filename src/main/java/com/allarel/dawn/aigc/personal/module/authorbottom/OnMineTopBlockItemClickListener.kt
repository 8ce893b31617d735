/*
 * Click callbacks for wallet, lab, task and subscribe items, each given a nullable version.
 */
package com.allarel.dawn.aigc.personal.module.authorbottom

interface OnMineTopBlockItemClickListener {

    fun myWalletClick(version: String?)

    fun myLabClick(version: String?)

    fun myTaskClick(version: String?)

    fun mySubscribeClick(version: String?)
}
