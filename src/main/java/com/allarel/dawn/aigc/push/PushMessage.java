/*
 * Declares an empty message type with no fields or behaviour.
 */
package com.allarel.dawn.aigc.push;

public class PushMessage {
}
