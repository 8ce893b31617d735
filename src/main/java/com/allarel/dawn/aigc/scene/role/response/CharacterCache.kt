/*
 * Mutable state shared through OneCreateRoleActivity.characterCache and saved with the role draft.
 */
package com.allarel.dawn.aigc.scene.role.response

data class CharacterCache(
    var index: Int = 0,
    var txtDesc: String = "",
    var imgDesc: String = "",
    var imgServerUrl: String = "",
    var imgLocalUrl: String = "",
    var generateStr: String = ""
)
