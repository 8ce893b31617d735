/*
 * Content with no fields of its own; it is absent from the type table, so its type is -1.
 */
package com.allarel.dawn.aigc.scene.chat.message;

public class UnknownMessageContent extends MessageContent {

}
