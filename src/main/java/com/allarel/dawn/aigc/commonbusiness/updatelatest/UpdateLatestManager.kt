/*
 * Shows a pop view in a container supplied by a screen when the server reports a version that has
 * not yet been dismissed. init() sends a request through the pooled view model and collects its
 * flow. Each success is cached, its image preloaded and the pop shown, while errors are only
 * logged. setViewContainer() may come before or after the data, and it shows the cached info if
 * there is any. The version is saved in MMKV when the pop is closed.
 */
package com.allarel.dawn.aigc.commonbusiness.updatelatest

import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.MMkvUtils
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.member.bean.LatestPopInfo
import com.allarel.dawn.aigc.commonbusiness.member.state.LatestPopState
import com.allarel.dawn.aigc.commonbusiness.updatelatest.view.PopLatestView
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

object UpdateLatestManager {

    private const val TAG = "UpdateLatestManager"

    /**
     * Stores the version of the last closed pop, and reads default to 0.
     */
    private const val SURVEY_LATEST_VERSION_KEY = "survey_latest_version_key"

    // Held weakly: the hosting screen's view tree must not outlive it in this singleton.
    private var surveryContainer: WeakReference<ViewGroup>? = null

    // 请求数据
    private val viewModel: UpdateLatestViewModel by lazy {
        ViewModelPool.getViewModel(UpdateLatestViewModel::class.java)
    }

    /**
     * Kept so that a container set after the data arrives can still show the pop; init resets it.
     */
    private var popInfo : LatestPopInfo? = null

    internal fun handleLatest(state : LatestPopState){
        when(state){
            is LatestPopState.Success -> {
                Logger.d(TAG,"handleLatest() success")
                try {
                    state.popInfo?.let {
                        popInfo = it
                        Glide
                            .with(AppUtil.context)
                            .load(it.imgUrl)
                            .preload()
                        showLatestPop(it)
                    }
                }catch (exception : Exception){

                }

            }
            is LatestPopState.Error -> {
                Logger.d(TAG,"handleLatest() failed")
            }
        }
    }

    private fun showLatestPop(popInfo : LatestPopInfo?){
        Logger.d(TAG,"showLatestPop()")
        popInfo ?: return
        // With no live container nothing is shown, but popInfo stays cached for setViewContainer.
        val surveryContainer = surveryContainer?.get() ?: return
        try {
            val oldVersion = MMkvUtils.mmKv.getInt(SURVEY_LATEST_VERSION_KEY, 0)
            val version = popInfo.version
            Logger.d(TAG,"version = ${version}    oldVersion = ${oldVersion}")
            //图片或跳转链接为空
            if (popInfo.imgUrl.isNullOrEmpty() || popInfo.jumpUrl.isNullOrEmpty()) {
                return
            }
            // Versions of 0 or below never show, so the stored default 0 never matches a real
            // version.
            if (version <= 0) {
                return
            }
            //版本号一致
            if (version == oldVersion) {
                return
            }
            // Clearing first keeps a single pop view when showing runs again for the same
            // container.
            surveryContainer?.removeAllViews()
            surveryContainer?.also {
                val latestPopView = PopLatestView(AppUtil.context).apply {
                    setPopInfo(popInfo)
                }
                it.addView(latestPopView)

                latestPopView.closeListener = {
                    MMkvUtils.mmKv.putInt(SURVEY_LATEST_VERSION_KEY,version)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun clear() {
        viewModel.onCleared()
    }

    fun init() {
        popInfo = null
        // 获取最新一条数据
        requestLatest()

        // The flow has no replay, so only states emitted after this collector subscribes reach
        // handleLatest.
        viewModel.viewModelScope.launch {
            viewModel.latestPopFlow.collect { state ->
                handleLatest(state)
            }
        }
    }

    fun requestLatest() {
        viewModel.getLatestPopup()
    }

    fun setViewContainer(viewContainer: ViewGroup) {
        this.surveryContainer = WeakReference(viewContainer)
        popInfo?.let { showLatestPop(it) }
    }

}
