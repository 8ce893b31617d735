package com.allarel.dawn.aigc.scene.role.response

/**
 * 元素均带默认值的data class
 */
data class TranslateBean(val appearance: String = "", // 外貌
    val actions: String = "", // 动作
    val background: String = "", // 背景
    val legality: Boolean = false // 输入描述是否合法
) {
}
