/*
 * Package-level string keys plus request code 10, for passing ids and results between screens.
 */
package com.allarel.dawn.aigc.aiedit.ui

const val KEY_PROFILE_RET = "profile_ret"
const val NPC_ID = "npc_id"
const val STORY_ID = "story_id"
const val DIALOGUE_ID = "dialogue_id"
const val PROFILE_REQ_CODE = 10
