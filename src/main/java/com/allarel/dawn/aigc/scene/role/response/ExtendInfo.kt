/*
 * Holds two mutable text fields, each defaulting to an empty string.
 */
package com.allarel.dawn.aigc.scene.role.response

data class ExtendInfo(
    var lifeExperience: String = "",
    var personality: String = "",
)
