/*
 * Holds an id and a reward id, plus a nullable title and body.
 */
package com.allarel.dawn.aigc.reward

data class AnswerRequestBean(val id: Long, val rewardId: Long, val title: String?, val body: String?)
