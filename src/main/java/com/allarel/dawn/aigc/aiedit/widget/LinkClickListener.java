/*
 * Lets a caller take over a link tap; returning true skips the span's own click handling.
 */
package com.allarel.dawn.aigc.aiedit.widget;

public interface LinkClickListener {
    boolean onLinkClick(String url);
}
