package com.allarel.dawn.aigc.scene.chat.message;

/**
 * Who wrote a message: the user (Send) or the role (Receive). value() is the bit the adapter packs
 * into the view type, 0 for the send layouts.
 */
public enum MessageDirection {
    Send(0),
    Receive(1);

    private final int value;

    MessageDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
