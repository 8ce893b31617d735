package com.allarel.dawn.aigc.videofeed.controller.module.nowork

/**
 * 作品不存在
 */
interface INoWork {
}
