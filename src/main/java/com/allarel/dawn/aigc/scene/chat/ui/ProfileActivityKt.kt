/*
 * Declares a public request code and four public string key constants.
 */
package com.allarel.dawn.aigc.scene.chat.ui

const val PROFILE_REQ_CODE = 10
const val KEY_PROFILE_RET = "profile_ret"
const val NPC_ID = "npc_id"
const val DIALOGUE_ID = "dialogue_id"
const val STORY_ID = "story_id"
