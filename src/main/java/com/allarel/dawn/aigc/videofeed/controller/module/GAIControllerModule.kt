/*
 * Assembles one feed item's controller modules into the bottom, middle, out-middle and top slots
 * of BaseControllerModule, and passes view-holder events on to them. Each sub-module is a lazy
 * property, so it is built only when an init method first registers it. The lifecycle owner and
 * view model store given to the constructor are returned unchanged by getCycleOwner and
 * getModelStore. Attach, detach and recycle events run the base handler first and then reach each
 * entry of moduleList in turn. onBind hands the item to onBindPlayData before binding the modules
 * that implement IBindViewHolder.
 */
package com.allarel.dawn.aigc.videofeed.controller.module

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore

import com.allarel.dawn.aigc.base.module.IBindViewHolder
import com.allarel.dawn.aigc.base.module.ILifeCycle
import com.allarel.dawn.aigc.videofeed.controller.module.audiofocus.AudioFocusModule
import com.allarel.dawn.aigc.videofeed.controller.module.base.BaseControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller.BottomControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.favoriteanimation.FavoriateAnimationModule
import com.allarel.dawn.aigc.videofeed.controller.module.mask.MaskModule
import com.allarel.dawn.aigc.videofeed.controller.module.network.NetworkModule
import com.allarel.dawn.aigc.videofeed.controller.module.nowork.NoWorkModule
import com.allarel.dawn.aigc.videofeed.controller.module.pauseresume.PauseResumeControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.rightcontroller.RightControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.speed.BottomSpeedModule
import com.allarel.dawn.aigc.videofeed.controller.module.videoinfo.PlayInfoModule

/**
 * Being open, a subclass can override the init methods to change which modules each slot receives.
 */
open class GAIControllerModule(
    val lifecycleOwner: LifecycleOwner,
    val viewModelStore: ViewModelStore
) : BaseControllerModule(),
    IBindViewHolder<FeedMediaModel>, ILifeCycle{

    /**
     * Lazy: the instance is built on the first addBottomModule call, and that same instance is
     * reused afterwards.
     */
    private val networkModule by lazy {
        NetworkModule()
    }

    private val rightControllerModule by lazy {
        RightControllerModule()
    }

    private val pauseResumeModule by lazy {
        PauseResumeControllerModule()
    }

    private val videoInfoModule by lazy {
        PlayInfoModule()
    }

    private val audioFocusModel by lazy {
        AudioFocusModule()
    }

    private val bottomControllerModule by lazy {
        BottomControllerModule()
    }

    private val maskModel by lazy {
        MaskModule()
    }


    private val bootmSpeedModule by lazy {
        BottomSpeedModule()
    }

    private val favoriateAnimationModule by lazy {
        FavoriateAnimationModule()
    }




    val noWorkModule by lazy{
        NoWorkModule()
    }

    override fun getCycleOwner(): LifecycleOwner {
        return lifecycleOwner
    }

    override fun getModelStore(): ViewModelStore {
        return viewModelStore
    }

    /**
     * Skips super, so this method adds only these three modules, network first.
     */
    override fun initBottomModule(parent: ViewGroup) {
        addBottomModule(networkModule)
        addBottomModule(videoInfoModule)
        addBottomModule(audioFocusModel)
    }

    /**
     * Adds nothing of its own, so this slot holds only what the base implementation adds.
     */
    override fun initLandscapeMiddleModule(parent: ViewGroup) {
        super.initLandscapeMiddleModule(parent)
     
    }
    /**
     * Adds four modules in a fixed order, mask first, with no call to super.
     */
    override fun initMiddleModule(parent: ViewGroup) {
        addMiddleModule(maskModel)
        addMiddleModule(rightControllerModule)
        addMiddleModule(bottomControllerModule)
        addMiddleModule(pauseResumeModule)
    }

    /**
     * Here super runs first, so anything the base adds is registered before the speed module.
     */
    override fun initOutMiddleModule(parent: ViewGroup) {
        super.initOutMiddleModule(parent)
        addOutMiddleModule(bootmSpeedModule)
    }


    /**
     * FavoriateAnimationModule is the only module this method adds to the top slot.
     */
    override fun initTopModule(parent: ViewGroup) {
        addTopModule(favoriateAnimationModule)
    }

    /**
     * Each module receives the same position after the base has handled it.
     */
    override fun onViewAttachedToWindow(position: Int) {
        super.onViewAttachedToWindow(position)
        moduleList.forEach {
            it.onViewAttachedToWindow(position)
        }

    }

    override fun onViewDetachedFromWindow(position: Int) {
        super.onViewDetachedFromWindow(position)
        moduleList.forEach {
            it.onViewDetachedFromWindow(position)
        }
    }

    /**
     * Recycling is forwarded the same way: base first, then each module in moduleList order.
     */
    override fun onViewRecycled() {
        super.onViewRecycled()
        moduleList.forEach {
            it.onViewRecycled()
        }
    }




    companion object {
        private const val TAG = "GAIControllerModule"
    }

    override fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        // Calls onBindPlayData rather than super.onBind, so the base's play-data handling runs
        // before any module is bound.
        super.onBindPlayData(data, position, dataList)
        // Pass the bound data on to every module that takes it
        moduleList.forEach {
            // The cast is unchecked because generic types are erased at runtime, so every bindable
            // module is assumed to accept FeedMediaModel.
            if (it is IBindViewHolder<*>) {
                (it as IBindViewHolder<FeedMediaModel>).onBind(data, position, dataList)
            }
        }
    }
}
