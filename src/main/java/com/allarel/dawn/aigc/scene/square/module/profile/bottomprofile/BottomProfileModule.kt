/*
 * Fills the profile's bottom frame with a vertical story list. onCreate binds the shared profile
 * layout, inflates the bottom layout into its bottomFramelayout and attaches the adapter.
 * onMessage reacts only to the load-success message carrying a QueryHomePageNpsBean: it switches
 * between the list and an empty placeholder and sets whether the adapter shows the stories locked.
 * onCreate must run before any message arrives, because bottomBinding is lateinit.
 */
package com.allarel.dawn.aigc.scene.square.module.profile.bottomprofile

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.scene.square.adapter.ProfileStoryAdapter
import com.allarel.dawn.aigc.scene.square.databinding.LayoutProfileBottomBinding
import com.allarel.dawn.aigc.scene.square.databinding.NewRoleProfileFragmentBinding
import com.allarel.dawn.aigc.scene.square.http.QueryHomePageNpsBean
import com.allarel.dawn.aigc.scene.square.module.profile.BaseProfileModule
import com.allarel.dawn.aigc.scene.square.module.profile.ProfileModuleConstant

/**
 * Bottom of a role profile: the role's stories from the loaded home page (message 1001). The
 * stories of a paid role stay locked until it is subscribed, except on the creator's own page.
 */
class BottomProfileModule : BaseProfileModule(), IBottomProfile {

    private lateinit var bottomBinding: LayoutProfileBottomBinding
    private var storyAdapter: ProfileStoryAdapter? = null

    override fun getKey(): Class<IBottomProfile> = IBottomProfile::class.java

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        val binding = NewRoleProfileFragmentBinding.bind(parent)
        bottomBinding = LayoutProfileBottomBinding.inflate(LayoutInflater.from(context), binding.bottomFramelayout, true)
        bottomBinding.rvStory.layoutManager = LinearLayoutManager(context)
        // Without a fragment there is no adapter, so the list stays empty and the adapter calls in
        // onMessage do nothing.
        storyAdapter = getFragment()?.let { ProfileStoryAdapter(it) }
        bottomBinding.rvStory.adapter = storyAdapter
    }

    override fun onMessage(message: Message) {
        if (message.what != ProfileModuleConstant.LOAD_DATA_SUCCESS) return
        val data = message.obj as? QueryHomePageNpsBean ?: return
        val stories = data.stories.orEmpty()
        // A null stories list counts as empty, so the placeholder shows and the list hides.
        bottomBinding.lineStoryNull.isVisible = stories.isEmpty()
        bottomBinding.rvStory.isVisible = stories.isNotEmpty()
        // For example, isHome false, paidStatus 2 and subscribeStatus null give locked. A null
        // paidStatus counts as 0, so the stories are not locked.
        storyAdapter?.isLock = !isHome && (data.paidStatus ?: 0) > 0 && data.subscribeStatus != 1
        storyAdapter?.setData(stories)
    }
}
