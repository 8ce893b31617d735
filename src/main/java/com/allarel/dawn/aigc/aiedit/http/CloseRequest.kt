/*
 * Immutable value that holds non-null dialogue, story and role ID strings.
 */
package com.allarel.dawn.aigc.aiedit.http

data class CloseRequest(val dialogueId:String,val storyId:String,val npcId:String)
