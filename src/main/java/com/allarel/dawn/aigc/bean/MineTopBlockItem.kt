/*
 * Holds one block entry: a required integer type, nullable text fields defaulting to empty, and a
 * boolean flag that is off by default.
 */
package com.allarel.dawn.aigc.bean

class MineTopBlockItem(
    var blockType: Int,
    var menuCode: String? = "",
    var version: String? = "",
    var isShowRedLittle: Boolean = false,
    var balance: String? = "",
    var title: String? = ""
)
