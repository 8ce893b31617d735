/*
 * An empty abstract base type that declares no members.
 */
package com.allarel.dawn.aigc.picselect.lib;

public abstract class LibBase {
}
