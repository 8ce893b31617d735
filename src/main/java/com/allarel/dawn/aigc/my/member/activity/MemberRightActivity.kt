/*
 * Reuses MemberActivity's member page, unchanged, under a separate activity class.
 */
package com.allarel.dawn.aigc.my.member.activity

class MemberRightActivity: MemberActivity()
