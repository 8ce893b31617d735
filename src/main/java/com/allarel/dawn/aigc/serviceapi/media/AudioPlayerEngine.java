/*
 * Contract for an audio player: start from a URI, pause, resume, stop, report state, register
 * listeners and destroy.
 */
package com.allarel.dawn.aigc.serviceapi.media;

public interface AudioPlayerEngine {

    void onStarPlayer(String uri);

    void onPause();

    void onStop();

    boolean isPlaying();

    boolean isReleased();

    boolean isPaused();

    void onResume();

    void addPlayListener(OnMediaPlayListener listener);

    void removePlayListener(OnMediaPlayListener listener);

    void destroy();
}
