package com.allarel.dawn.aigc.home.fragment

import android.view.View
import com.allarel.dawn.aigc.base.utils.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Toggles only the tab bar of HomeFragment for each collected Boolean, hiding it on true and
 * showing it on false, while the search entry is left untouched.
 */
class RefreshFollowCollector(private val fragment: HomeFragment):FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = updateRefreshFollow(value)

    private fun updateRefreshFollow(isRefresh: Boolean) {
        Logger.i("HomeFragment","refreshFollow isRefresh = $isRefresh")
        fragment.binding.tablayout.visibility = if (isRefresh) View.GONE else View.VISIBLE
    }
}
