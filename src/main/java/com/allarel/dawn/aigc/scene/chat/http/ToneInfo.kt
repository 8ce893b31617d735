/*
 * Describes one tone; all fields are nullable, and useCount, createTime and roleId are read-only
 * while the rest are mutable.
 */
package com.allarel.dawn.aigc.scene.chat.http

data class ToneInfo(
    var ageGroup: Int? = null,
    var description: String? = null,
    var gender: Int? = null,
    var language: String? = null,
    var name: String? = null,
    val useCount: Int? = null,
    val createTime: Long? = null,
    val roleId: Int? = null,
    var url: String? = null,
){
    /**
     * Custom status is encoded in the gender field itself, which is compared against
     * TONE_GENDER_CUSTOM.
     */
    fun isCustom(): Boolean {
        return gender == TONE_GENDER_CUSTOM
    }
}
