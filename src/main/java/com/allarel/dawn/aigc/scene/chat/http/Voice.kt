/*
 * Wraps an optional GenderConfig in one Voice value; it starts as null.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class Voice(
    var genderConfig: GenderConfig? = null
)
