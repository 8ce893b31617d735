/*
 * Pairs a feed media model with a share type, and both are mutable and nullable.
 */
package com.allarel.dawn.aigc.share.spi.bean

import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel

class MediaEntity(var mediaCacheEntity: FeedMediaModel?=null, var shareType: String? = "")
