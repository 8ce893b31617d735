package com.allarel.dawn.aigc.scene.square.follow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.allarel.dawn.aigc.base.utils.AccountManager
import com.allarel.dawn.aigc.scene.square.SceneTabFragment
import com.allarel.dawn.aigc.scene.square.databinding.FollowCountNoteBinding
import com.allarel.dawn.aigc.scene.square.fragment.NewFollowFragement
import kotlinx.coroutines.launch

/**
 * The count of new follow-feed dynamics over the square's follow tab: fetched when the tab page
 * starts or closes, hidden once the feed is pulled.
 */
object FollowNoteManager {
    private var viewModel: FollowFeedViewModel? = null
    private var noteBinding: FollowCountNoteBinding? = null
    private var count = 0

    fun init(fragment: SceneTabFragment) {
        val vm = ViewModelProvider(fragment)[FollowFeedViewModel::class.java]
        viewModel = vm
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            vm.followUpdateSharedFlow.collect { state ->
                if (state is NewFollowUpdateState.NewFollowUpdateStateSuccess) {
                    val count = state.data.count ?: 0
                    (fragment.adapter.fragments.getOrNull(0) as? NewFollowFragement)?.messageCount = count
                    updateCount(count)
                }
            }
        }
        callFollowUnReadCount()
    }

    fun addFollowNote(container: ViewGroup) {
        container.removeAllViews()
        noteBinding = FollowCountNoteBinding.inflate(LayoutInflater.from(container.context), container, true)
        updateCount(count)
    }

    fun updateCount(count: Int) {
        this.count = count
        noteBinding?.tvFollowCount?.text = count.toString()
        setFollowCountVisible(count > 0)
    }

    fun setFollowCountVisible(visible: Boolean) {
        noteBinding?.root?.isVisible = visible
    }

    /** The server answers only a logged-in user. */
    fun callFollowUnReadCount() {
        if (AccountManager.isLogined()) viewModel?.getFollowUnReadCount()
    }
}
