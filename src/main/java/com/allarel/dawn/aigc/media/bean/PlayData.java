package com.allarel.dawn.aigc.media.bean;

/** What a player plays: the video's address. */
public class PlayData {
    private String url;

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
}
