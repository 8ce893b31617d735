/*
 * Holds a chat role's profile (sex, name, intro, persona setting and image description, each with
 * a matching title string) as a mutable Parcelable value whose fields default to 0 or null.
 */
package com.allarel.dawn.aigc.aichat.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoleInfoBean(
        var sex: Int = 0,
        /**
         * 角色名
         */
        var npcName: String? = null,
        var npcNameTitle: String? = null,
        /**
         * 角色简介
         */
        var npcIntro: String? = null,
        var npcIntroTitle: String? = null,
        /**
         * 角色人设
         */
        var npcSetting: String? = null,
        var npcSettingTitle: String? = null,
        /**
         * 角色形象
         */
        var imageDesc: String? = null,
        var imageDescTitle: String? = null
) : Parcelable
