/*
 * Immutable message value in which every String field except bussType may be null, while
 * messageType and sequenceNo are required Ints.
 */
package com.allarel.dawn.aigc.aiedit.http

data class SteamData(
    val dialogueId : String?,
    val digest : String?,
    val messageContent : String?,
    val messageId : String?,
    val messageSendType : String?,
    val messageType : Int,
    val sequenceNo : Int,
    val bussType : String
)
