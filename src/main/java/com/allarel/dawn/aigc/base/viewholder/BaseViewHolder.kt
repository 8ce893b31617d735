/*
 * Generic RecyclerView holder whose subclasses must implement onBind. Every other hook
 * (visibility, paging, recycling, window attachment, configuration, back press, gestures and data
 * refresh) has an empty default, so subclasses override only what they need. The data field starts
 * null and nothing here assigns it.
 */
package com.allarel.dawn.aigc.base.viewholder

import android.content.res.Configuration
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.allarel.dawn.aigc.base.widget.ZoomBaseView

abstract class BaseViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    var data: T? = null

    abstract fun onBind(data: T, position: Int)

    open fun setUserVisibleHint(isVisibleToUser: Boolean) {}

    open fun onViewRecycled() {}

    open fun onPageSelected(position: Int, isFirst: Boolean = false, isFagmentPaused: Boolean = false) {}

    open fun onBackpressed() {}

    open fun onPageUnSelected(){

    }

    open fun onConfigurationChanged(newConfig: Configuration) {}

    open fun onViewAttachedToWindow(){}

    open fun onViewDetachedFromWindow(){}

    open fun onGestureLongPress(){}

    open fun onGestureActionUp(){}

    open fun setGestureListenr(listener: ZoomBaseView.OnGestureListener){

    }

    open fun notifyDataChanged(){}
}
