package com.allarel.dawn.aigc.videofeed.controller.module.mask

/**
 * 遮罩层
 */
interface IMask {
}
