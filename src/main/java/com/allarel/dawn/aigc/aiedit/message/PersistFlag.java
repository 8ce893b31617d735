/*
 * Lists message storage modes, each paired with an integer code that getValue returns and flag
 * converts back to a constant.
 */
package com.allarel.dawn.aigc.aiedit.message;

public enum PersistFlag {

    No_Persist(0),
    Persist(1),
    Persist_And_Count(3),
    /**
     * 透传消息，不存储
     */
    Transparent(4),

    ;

    private int value;

    PersistFlag(int value) {
        this.value = value;
    }

    /**
     * Maps a code back to its constant. Any code other than 0, 1, 3 and 4, including 2, throws
     * IllegalArgumentException.
     */
    public static PersistFlag flag(int flag) {
        switch (flag) {
            case 0:
                return No_Persist;
            case 1:
                return Persist;
            case 3:
                return Persist_And_Count;
            case 4:
                return Transparent;
            default:
                throw new IllegalArgumentException("flag" + flag + " is invalid");
        }
    }

    public int getValue() {
        return value;
    }

}
