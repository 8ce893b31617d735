/*
 * Send states a message moves through, including streaming, Asr and failure states.
 */
package com.allarel.dawn.aigc.scene.chat.message;

public enum MessageStatus {
    Sending,
    Sending_Asr,
    Streaming,
    Sent,
    Send_Failure,
    Asr_Failure,
}
