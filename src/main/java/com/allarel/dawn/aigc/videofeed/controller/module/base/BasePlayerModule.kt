/*
 * Serves as the base class for feed player modules. onBind stores the bound item, its position and
 * the list for subclasses to read. Entering or leaving the out-controller mode swaps which of the
 * root module's middle containers is visible and keeps the activity's isOutController flag in
 * step. Each switch also emits true on a ControllerViewModel flow through the root module's
 * lifecycle scope. The player, the lifecycle scope and other modules' visibility are all looked up
 * through the root module.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.base

import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.module.BaseModule
import com.allarel.dawn.aigc.base.module.GAIRootModule
import com.allarel.dawn.aigc.base.module.IBindViewHolder
import com.allarel.dawn.aigc.base.module.ILifeCycle
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.feed.ControllerViewModel
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.media.IMediaPlayer
import com.allarel.dawn.aigc.videofeed.controller.module.landscape.top.ILandscapeTopController
import com.allarel.dawn.aigc.videofeed.controller.module.pauseresume.IPuaseResumeController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BasePlayerModule<T> : BaseModule(), IBindViewHolder<T>, IPlayerController,
    IMediaPlayer.OnPreparedListener, IMediaPlayer.OnProgressListener, IMediaPlayer.OnCompletionListener {

    companion object {
        private const val TAG = "BasePlayerModule"
        /**
         * Milliseconds that doubleClickCheck keeps a view disabled.
         */
        const val DOBLE_CLICK_CHECK_INTERVAL = 1000L
    }

    var position: Int = 0
    var data: T? = null
    var dataList: List<T>? = null

    open fun onPageSelected(position: Int) {}
    open fun onPageUnSelected() {}

    /**
     * Fetched from ViewModelPool only on first access.
     */
    val controlViewModel: ControllerViewModel by lazy {
        ViewModelPool.getViewModel(ControllerViewModel::class.java)
    }

    // Disables the view briefly to swallow a rapid second click.
    fun doubleClickCheck(view: View) {
        // A disabled view ignores clicks until the delayed runnable re-enables it 1000 ms later.
        view.isEnabled = false
        view.postDelayed({
            view.isEnabled = true
        }, DOBLE_CLICK_CHECK_INTERVAL)
    }

    override fun onBind(data: T, position: Int, dataList: List<T>?) {
        this.data = data
        this.position = position
        this.dataList = dataList
    }

    open fun onConfigurationChanged(newConfig: Configuration) {

    }

    open fun onBackpressed() {

    }

    open fun onExitOutController() {
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        val isOutController = (context as BaseActivity).isOutController
        Logger.i(TAG, "onBackpressed() isOutController = $isOutController    position = $position")
        // Emitted even when the mode was not active; nothing is emitted if the scope is null.
        getLifecycleScope()?.launch(Dispatchers.Main) {
            controlViewModel.actionUpFollow.emit(true)
        }
        // Only an active mode is undone, so repeated exits leave the containers and the flag as
        // they are.
        if (isOutController) {
            (getRootModule(this) as GAIRootModule).middleContainer.visibility = View.VISIBLE
            (getRootModule(this) as GAIRootModule).outMiddleContainer.visibility =
                View.GONE
            (context as BaseActivity).isOutController = false
        }
    }

    open fun notifyDataChanged() {

    }

    override fun onPrepared(mp: IMediaPlayer?) {

    }

    override fun onCompletion(mp: IMediaPlayer?) {

    }

    override fun onProgress(progress: Float) {}

    /**
     * Mirrors onExitOutController: it hides the middle container, shows the out container, emits
     * on longPressFlow and sets the activity flag.
     */
    open fun onEnterOutController() {
        Logger.i(TAG, "handleOutsideLognPress() position = $position")
        (getRootModule(this) as GAIRootModule).middleContainer.visibility = View.GONE
        (getRootModule(this) as GAIRootModule).outMiddleContainer.visibility = View.VISIBLE
        getLifecycleScope()?.launch(Dispatchers.Main) {
            controlViewModel.longPressFlow.emit(true)
        }
        (context as BaseActivity).isOutController = true
    }

    /**
     * Looked up on every read through the root module, with the controller interface as the key.
     */
    val isLandscapeTopVisible: Boolean
        get() = this.getRootModule(this).getModuleByKey(
            ILandscapeTopController::class.java
        ).isTopControllerVisible()

    val isResumeBtnVisible: Boolean
        get() = this.getRootModule(this).getModuleByKey(
            IPuaseResumeController::class.java
        ).isResumeButtonVisible()

    /**
     * The root module must implement ILifeCycle, or this cast throws.
     */
    fun getLifecycleScope(): LifecycleCoroutineScope? {
        return ((this.getRootModule(this) as ILifeCycle).getCycleOwner()).lifecycleScope
    }

    private var olderContainer: ViewGroup? = null

    private var player: GAIPlayer? = null

    /**
     * Returns null when the root module does not implement IController.
     */
    fun getPlayer(): GAIPlayer? {
        return (this.getRootModule(this) as? IController)?.player
    }

    open fun setPlayer(player: GAIPlayer) {
        this.player = player
    }


}
