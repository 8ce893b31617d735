/*
 * Carries an optional FCData and a replaceable, nullable list of FeedMediaModel items.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

data class FeedModel(val fc:FCData?,
                     var feedMediaVOList:List<FeedMediaModel>?)
