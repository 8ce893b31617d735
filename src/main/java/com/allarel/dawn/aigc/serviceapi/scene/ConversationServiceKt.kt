/*
 * Integer code constants, seen from Java as static fields of ConversationServiceKt.
 */
@file:JvmName("ConversationServiceKt")

package com.allarel.dawn.aigc.serviceapi.scene

const val CODE_CONVERSATION_DELETE = 900

const val CODE_NPC_UN_PAY = 902
