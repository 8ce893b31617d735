package com.allarel.dawn.aigc.scene.chat.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 功能描述: 应用扩展注解，控制是否需要登陆
 */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class ExtContextMenuItem(val needLogin: Boolean = false)
