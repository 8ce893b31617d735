/*
 * Declares an empty abstract class with no members, so subclasses inherit nothing.
 */
package com.allarel.dawn.aigc.picselect.lib.widget;

public abstract class PickSelectWidgetSupport {
}
