/*
 * Builds a fixed in-memory feed with no network access. getFeedData makes eleven items, each
 * holding one play entry whose URL alternates between two constants. getPlayList wraps that feed
 * in Resource.Success, matching the shape a network result takes.
 */
package com.allarel.dawn.aigc.videofeed.viewmodel

import com.allarel.dawn.aigc.base.http.bean.Resource
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedModel
import com.allarel.dawn.aigc.videofeed.controller.module.bean.PlayDataBean
import com.allarel.dawn.aigc.videofeed.controller.module.bean.PlayInfoBean
import com.allarel.dawn.aigc.videofeed.controller.module.bean.PlayInfoListBean

class MockDataModel {
    fun getFeedData(): FeedModel {
        val feedMediaVOList = arrayListOf<FeedMediaModel>()
        // The range is inclusive, giving 11 items: the six even indices get TEST_URL1 and the five
        // odd ones get TEST_URL2.
        for (i in 0..10) {
            if (i%2==0){
                feedMediaVOList.add(
                    FeedMediaModel(
                        playData = PlayDataBean(
                            playInfoList = PlayInfoListBean(
                                arrayListOf(
                                    PlayInfoBean(
                                        playURL = TEST_URL1
                                    )
                                )
                            )
                        )
                    )
                )
            }else{
                feedMediaVOList.add(
                    FeedMediaModel(
                        playData = PlayDataBean(
                            playInfoList = PlayInfoListBean(
                                arrayListOf(
                                    PlayInfoBean(
                                        playURL = TEST_URL2
                                    )
                                )
                            )
                        )
                    )
                )
            }

        }
        // The first constructor argument is passed as null; only the item list is filled.
        return FeedModel(
            null,
            feedMediaVOList,
        )
    }

    /**
     * Each call builds a new list.
     */
    fun getPlayList(): Resource.Success<FeedModel> {
        val feedData =  getFeedData()
        return Resource.Success(
            data = feedData
        )
    }

    companion object {
        private const val TEST_URL1 = "https://v-cdn.zjol.com.cn/276988.mp4"
        private const val TEST_URL2 = "http://vjs.zencdn.net/v/oceans.mp4"
    }
}
