/*
 * Storage modes for a message, each tied to a numeric code, with lookup from code back to mode.
 */
package com.allarel.dawn.aigc.scene.chat.message;

/**
 * 持久化标志
 */
public enum PersistFlag {
    /**
     * 不存储消息
     */
    No_Persist(0),
    /**
     * 存储消息
     */
    Persist(1),
    /**
     * 存储消息，并且计数
     */
    Persist_And_Count(3),
    /**
     * 透传消息
     */
    Transparent(4);

    private int value;

    PersistFlag(int value) {
        this.value = value;
    }

    /**
     * The codes are not contiguous: 2, or any code other than 0, 1, 3 and 4, throws
     * IllegalArgumentException.
     */
    public static PersistFlag flag(int f) {
        switch (f) {
            case 0:
                return No_Persist;
            case 1:
                return Persist;
            case 3:
                return Persist_And_Count;
            case 4:
                return Transparent;
            default:
                throw new IllegalArgumentException("flag" + f + " is invalid");
        }
    }

    public int getValue() {
        return value;
    }
}
