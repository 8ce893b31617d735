/*
 * Callback that gets the URL of a tapped link and can claim the click.
 */
package com.allarel.dawn.aigc.aichat.widget;

public interface LinkClickListener {
    boolean onLinkClick(String url);
}
