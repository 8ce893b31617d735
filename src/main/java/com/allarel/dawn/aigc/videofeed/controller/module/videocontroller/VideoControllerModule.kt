/*
 * Builds a video controller by extending GAIControllerModule and adding concrete sub-modules to
 * its layout slots through the init hooks. Each sub-module is held in a lazy property, so it is
 * created only when a hook first adds it. In portrait, the video view goes into the bottom slot,
 * the cover picture into the middle slot, and progress into the top slot. In landscape, the middle
 * slot gets pause/resume, top and bottom controls.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.videocontroller

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

import com.allarel.dawn.aigc.videofeed.controller.module.GAIControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.coverpicture.CoverPictureModule
import com.allarel.dawn.aigc.videofeed.controller.module.landscape.bottom.LandscapeBottomControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.landscape.pauseresume.LandscapePauseResumeControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.landscape.top.LandscapeTopContollerModule
import com.allarel.dawn.aigc.videofeed.controller.module.progress.ProgressControllerModule
import com.allarel.dawn.aigc.videofeed.videoview.VideoViewModule

class VideoControllerModule(
    lifecycleOwner: LifecycleOwner,
    viewModelStore: ViewModelStore,
) : GAIControllerModule(lifecycleOwner, viewModelStore) {

    override fun initBottomModule(parent: ViewGroup) {
        super.initBottomModule(parent)
        addBottomModule(videoViewModule)
    }

    private val videoViewModule by lazy { VideoViewModule() }
    private val progressControllerModule by lazy { ProgressControllerModule() }

    // 首帧图
    private val coverPictureModule by lazy { CoverPictureModule() }

    private val landscapeTopModule by lazy { LandscapeTopContollerModule() }

    private val landscapeBottomModule by lazy { LandscapeBottomControllerModule() }

    private val landscapePauseResumeModule by lazy { LandscapePauseResumeControllerModule() }

    /**
     * These three are added after the base hook has run, in this order: pause/resume, then top,
     * then bottom.
     */
    override fun initLandscapeMiddleModule(parent: ViewGroup) {
        super.initLandscapeMiddleModule(parent)
        addLandscapeMiddleModule(landscapePauseResumeModule)
        addLandscapeMiddleModule(landscapeTopModule)
        addLandscapeMiddleModule(landscapeBottomModule)
    }

    override fun initMiddleModule(parent: ViewGroup) {
        // Unlike the other hooks, this one adds its module before calling super, so the cover
        // picture is added ahead of anything the base adds to the middle slot.
        addMiddleModule(coverPictureModule)
        super.initMiddleModule(parent)
    }

    override fun initOutMiddleModule(parent: ViewGroup) {
        super.initOutMiddleModule(parent)
    }

    /**
     * 当前时间及进度条
     */
    override fun initTopModule(parent: ViewGroup) {
        super.initTopModule(parent)

        addTopModule(progressControllerModule)
        addTopModule(noWorkModule)
    }
}
