/*
 * Preloads data through AppUtil.executorBackground by reading the launch-recommend AB flag and
 * then issuing requests on pooled view models.
 */
package com.allarel.pika.start

import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.scene.square.vm.RecommendVM
import com.allarel.dawn.aigc.scene.square.vm.SquareAllVM
import com.allarel.dawn.aigc.videofeed.viewmodel.VideoPlayViewModel

object StartUpHelper {
    /**
     * 预加载数据
     */
    fun preLoad(){
        AppUtil.executorBackground {
            val aBBack = PublishConfigManager.isLaunchRecommendAbOpen()
            val squareVm = ViewModelPool.getViewModel(SquareAllVM::class.java)
            // When the AB flag is on, the square first page is not requested here. The role list
            // and ran entrance are requested either way.
            if (!aBBack) {
                squareVm.reqFirstPage()
            }
            ViewModelPool.getViewModel(RecommendVM::class.java).reqRoleList()
            squareVm.reqRanEntrance()
        }

    }


    private val viewModel: VideoPlayViewModel by lazy {
        ViewModelPool.getViewModel(VideoPlayViewModel::class.java).apply {
            isRecommend = true
        }
    }
}
