/*
 * Holds an answer's id together with its reward id.
 */
package com.allarel.dawn.aigc.reward.answer

data class AnswerId(val id:Long,val rewardId:Long)
