package com.allarel.dawn.aigc.videofeed.controller.module.videoinfo

import androidx.lifecycle.ViewModelProvider
import com.allarel.dawn.aigc.base.module.ILifeCycle
import com.allarel.dawn.aigc.videofeed.controller.module.base.BaseControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.allarel.dawn.aigc.videofeed.controller.module.bean.MEDIA_TYPE_VIDEO

/**
 * A video item that comes without play info gets it from the server when its page is selected;
 * the controller then binds the item again with it and plays it.
 */
class PlayInfoModule : BasePlayerModule<FeedMediaModel>(), IPlayInfo {

    private var infoJob: Job? = null

    override fun getKey(): Class<IPlayInfo> = IPlayInfo::class.java

    override fun onPageSelected(position: Int) {
        val item = data ?: return
        if (item.mediaType != MEDIA_TYPE_VIDEO || !item.playData?.playInfoList?.playInfo.isNullOrEmpty()) return
        val root = getRootModule(this)
        val model = ViewModelProvider((root as ILifeCycle).getModelStore(), ViewModelProvider.NewInstanceFactory())[PlayInfoVideoModel::class.java]
        infoJob?.cancel()
        // Collects at once (immediate), before the request: the flow keeps no answer for a late collector.
        infoJob = getLifecycleScope()?.launch(Dispatchers.Main.immediate) {
            model.playInfoSharedFlow.collect { info ->
                if (data !== item) return@collect
                item.playData = info
                (root as BaseControllerModule).onBindPlayData(item, this@PlayInfoModule.position, dataList)
                info.playInfoList?.playInfo?.firstOrNull()?.playURL?.let { root.play(it) }
                infoJob?.cancel()
            }
        }
        model.getPlayUrl(item.playUri ?: item.id ?: "")
    }

    override fun onPageUnSelected() {
        infoJob?.cancel()
    }
}
