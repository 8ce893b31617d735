/*
 * Mutable holder of a video URL and a preload flag; the no-argument constructor leaves them null
 * and false.
 */
package com.allarel.dawn.aigc.media.bean;

/** What a player plays: the video's address. */
public class PlayData {
    private String url;
    private boolean isPreload;

    public PlayData() {
    }

    public PlayData(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPreload() {
        return isPreload;
    }

    public void setPreload(boolean preload) {
        isPreload = preload;
    }
}
