package com.allarel.dawn.aigc.aiedit.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 写作扩展菜单item 点击事件
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExtContextMenuItem(
    val needLogin: Boolean = false,
)
