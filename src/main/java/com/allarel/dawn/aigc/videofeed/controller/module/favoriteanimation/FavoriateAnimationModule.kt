/*
 * Plays a favourite animation on the player. onCreate inflates the layout into the parent, and
 * message 1014 passes its touch event to the view. onCreate must run before any message arrives,
 * because the binding it sets is used there.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.favoriteanimation

import android.content.Context
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.FavoriateAnimationModuleBinding

class FavoriateAnimationModule :
    BasePlayerModule<FeedMediaModel>(),
    IFavoriateAnimation {

    private lateinit var binding: FavoriateAnimationModuleBinding

    private fun init() {

    }

    override fun getKey(): Class<IFavoriateAnimation> {
        return IFavoriateAnimation::class.java
    }

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        // Passing true attaches the inflated layout to parent right away, so the module adds
        // nothing by hand.
        binding = FavoriateAnimationModuleBinding.inflate(LayoutInflater.from(context), parent, true)
        init()
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // 1014: double click on the player, obj carries the MotionEvent
        if (message.what == 1014) {
            // obj must be a MotionEvent; any other type makes this cast throw.
            binding.favoriateView.onDoubleClick(message.obj as MotionEvent)
        }
    }

    companion object {
        private const val TAG = "FavoriateAnimationModule"
    }
}
