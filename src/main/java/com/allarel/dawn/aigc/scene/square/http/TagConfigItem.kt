/*
 * A config entry counts as valid only with a non-empty description and a non-null type.
 */
package com.allarel.dawn.aigc.scene.square.http

data class TagConfigItem(
    val check: Boolean?,
    val description: String?,
    val type: Int?
){
    fun valid(): Boolean = !description.isNullOrEmpty() && type != null
}
