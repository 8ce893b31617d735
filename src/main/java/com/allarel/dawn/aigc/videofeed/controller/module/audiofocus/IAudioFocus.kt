/*
 * Declares an empty audio-focus interface with no members to implement.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.audiofocus

interface IAudioFocus {
}
