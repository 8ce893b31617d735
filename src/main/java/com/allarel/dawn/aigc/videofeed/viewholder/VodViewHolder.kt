/*
 * Links a feed view holder to a GAIControllerModule that is hosted in the binding's
 * controllerRoot. The constructor creates the module and gives it the player before any other call
 * can reach it. Most overridden callbacks run the BaseViewHolder version first and then forward to
 * the module. onBind passes the list stored by setDataList, so that list should be set before
 * binding. The two gesture callbacks only show or hide bottomContent.
 */
package com.allarel.dawn.aigc.videofeed.viewholder

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View

import androidx.lifecycle.Lifecycle

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.base.widget.ZoomBaseView
import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.videofeed.controller.module.GAIControllerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.VodViewHolderBinding

open class VodViewHolder(
    val context: Context,
    val binding: VodViewHolderBinding,
    val lifecycle: Lifecycle,
    val player: GAIPlayer,
    val controllerModel: GAIControllerModule
) : BaseViewHolder<FeedMediaModel>(binding.root) {

    private var dataList: List<FeedMediaModel>? = null

    companion object {
        private const val TAG = "VodViewHolder"
    }

    init {
        controllerModel.onCreate(context, binding.controllerRoot)
        controllerModel.setPlayer(player)
    }

    fun getVideoControlView(): View {
        return binding.controllerRoot
    }

    fun setDataList(dataList: List<FeedMediaModel>?) {
        this.dataList = dataList
    }

    /**
     * The same listener is registered with both the base holder and the module.
     */
    override fun setGestureListenr(listener: ZoomBaseView.OnGestureListener) {
        super.setGestureListenr(listener)
        controllerModel.setGestureListenr(listener)
    }

    /**
     * A visible holder maps to the module's onResume and a hidden one to onPause. Repeated calls
     * with the same value are forwarded again each time.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.i(TAG, "setUserVisibleHint() isVisibleToUser = $isVisibleToUser")
        if (isVisibleToUser) {
            controllerModel.onResume()
        } else {
            controllerModel.onPause()
        }
    }

    /**
     * Skips the base onBind and stores data itself. dataList stays null until setDataList is
     * called, and that null is passed on.
     */
    override fun onBind(data: FeedMediaModel, position: Int) {
        this.data = data
        controllerModel.onBind(data, position, dataList)
    }

    override fun notifyDataChanged() {
        super.notifyDataChanged()
        controllerModel.notifyDataChanged()
    }

    override fun onBackpressed() {
        super.onBackpressed()
        Logger.i(TAG, "onBackpressed()")
        controllerModel.onBackpressed()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.i(TAG, "onConfigurationChanged()")
        controllerModel.onConfigurationChanged(newConfig)
    }

    override fun onGestureActionUp() {
        binding.bottomContent.visibility = View.VISIBLE
    }

    /**
     * Uses GONE, so bottomContent takes no layout space; onGestureActionUp makes it VISIBLE again.
     */
    override fun onGestureLongPress() {
        binding.bottomContent.visibility = View.GONE
    }

    override fun onPageSelected(position: Int, isFirst: Boolean, isFagmentPaused: Boolean) {
        super.onPageSelected(position, isFirst, isFagmentPaused)
        Log.i(TAG, "onPageSelected() isFagmentPaused= $isFagmentPaused")
        controllerModel.onPageSelected(position, isFagmentPaused)
    }

    override fun onPageUnSelected() {
        super.onPageUnSelected()
        controllerModel.onPageUnSelected()
    }

    /**
     * absoluteAdapterPosition is read at call time and is RecyclerView.NO_POSITION (-1) when the
     * holder has no adapter position.
     */
    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        controllerModel.onViewAttachedToWindow(absoluteAdapterPosition)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        controllerModel.onViewDetachedFromWindow(absoluteAdapterPosition)
    }

    /**
     * Unlike the other lifecycle overrides, this one does not call the base version; only the
     * module is notified.
     */
    override fun onViewRecycled() {
        Log.i(TAG, "onViewRecycled()")
        controllerModel.onViewRecycled()
    }
}
