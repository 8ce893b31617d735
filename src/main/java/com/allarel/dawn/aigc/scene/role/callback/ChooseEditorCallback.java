/*
 * Callback that hands a single chosen string to its implementer.
 */
package com.allarel.dawn.aigc.scene.role.callback;

public interface ChooseEditorCallback {
    void choose(String value);
}
