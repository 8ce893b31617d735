package com.allarel.dawn.aigc.videofeed.videoview

/**
 * 用于处理 视频的 UI 变化
 */
interface IVideoView
