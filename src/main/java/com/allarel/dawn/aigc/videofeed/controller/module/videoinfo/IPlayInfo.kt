/*
 * Declares an empty interface that has no members, so it constrains nothing.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.videoinfo

interface IPlayInfo {
}
