/*
 * Pairs a required FeedModel with an Int code and a String msg.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bean

data class FeedData(val code:Int, val msg:String, val data:FeedModel)
