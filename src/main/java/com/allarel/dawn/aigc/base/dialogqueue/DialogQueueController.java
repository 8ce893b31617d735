/*
 * Every method has a default: null tag and dialog, no-op show and dismiss, false isShow and
 * unique, and true canRealShow. Implementers override only what they need.
 */
package com.allarel.dawn.aigc.base.dialogqueue;

public interface DialogQueueController {

    default String getTagName() {
        return null;
    }

    default void show() {
    }

    default void dismiss() {
    }

    default boolean isShow() {
        return false;
    }

    default boolean unique() {
        return false;
    }

    default Object getRealDialog() {
        return null;
    }

    default boolean canRealShow() {
        return true;
    }
}
