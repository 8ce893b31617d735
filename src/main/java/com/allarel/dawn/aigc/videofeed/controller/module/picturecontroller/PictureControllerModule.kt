/*
 * Assembles a picture controller on top of the base module layout: each init call first runs the
 * base class setup for that layer, then adds its own module. A lazily built picture-play module
 * goes in the bottom layer and the inherited noWorkModule in the top layer.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.picturecontroller

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import com.allarel.dawn.aigc.videofeed.controller.module.GAIControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.pictureplay.PicturePlayModule

class PictureControllerModule(lifecycleOwner: LifecycleOwner, viewModelStore: ViewModelStore) :
    GAIControllerModule(lifecycleOwner, viewModelStore) {

    /**
     * Built on first access, and that one instance is reused on every later access.
     */
    val picturePlayModule by lazy { PicturePlayModule() }


    override fun initBottomModule(parent: ViewGroup) {
        super.initBottomModule(parent)
        addBottomModule(picturePlayModule)
    }

    /**
     * The middle layer keeps only what the base class adds.
     */
    override fun initMiddleModule(parent: ViewGroup) {
        super.initMiddleModule(parent)

    }

    override fun initTopModule(parent: ViewGroup) {
        super.initTopModule(parent)
        addTopModule(noWorkModule)
    }
}
