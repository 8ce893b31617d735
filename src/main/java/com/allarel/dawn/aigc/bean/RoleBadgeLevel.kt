/*
 * Maps five role badge levels to the string codes "101" through "105".
 */
package com.allarel.dawn.aigc.bean

/**
 *
 * 文件描述：角色徽章等级
 */
enum class RoleBadgeLevel(val value: String) {
    BADGE_LEVEL_1( "101"),
    BADGE_LEVEL_2( "102"),
    BADGE_LEVEL_3( "103"),
    BADGE_LEVEL_4( "104"),
    BADGE_LEVEL_5( "105"),
}
