/*
 * Runtime-retained marker for functions and property accessors, carrying a needLogin flag that
 * defaults to false.
 */
package com.allarel.dawn.aigc.aichat.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class ExtContextMenuItem(
    /**
     * 是否需要登陆
     */
    val needLogin: Boolean = false,
)
