/*
 * Top bar for landscape play. Its visibility follows the screen orientation at creation and on
 * each configuration change, and message 1007 can also show or hide it. isTopControllerVisible
 * reports whichever of these set it last. onBind fills in the author and description of the
 * current item.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.landscape.top

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.allarel.dawn.aigc.commonbusiness.follow.ext.toDescSpan
import com.allarel.dawn.aigc.videofeed.controller.module.base.BasePlayerModule
import com.allarel.dawn.aigc.videofeed.controller.module.bean.FeedMediaModel
import com.allarel.dawn.aigc.videopage.databinding.LandscapeTopControllerBinding

/**
 * Landscape top bar: back to portrait, the author's avatar and name and the item's description.
 */
class LandscapeTopContollerModule : BasePlayerModule<FeedMediaModel>(), ILandscapeTopController {

    private lateinit var binding: LandscapeTopControllerBinding

    override fun onCreate(context: Context, parent: ViewGroup) {
        super.onCreate(context, parent)
        binding = LandscapeTopControllerBinding.inflate(LayoutInflater.from(context), parent, true)
        binding.imgVideoBack.setOnClickListener {
            (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Sets the starting visibility from the orientation in effect when the module is created.
        showFor(context.resources.configuration)
    }

    /** The bar belongs to the landscape screen: portrait hides it. */
    private fun showFor(config: Configuration) {
        binding.root.visibility = if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) View.VISIBLE else View.GONE
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        showFor(newConfig)
    }

    override fun getKey(): Class<ILandscapeTopController> = ILandscapeTopController::class.java

    override fun onBind(data: FeedMediaModel, position: Int, dataList: List<FeedMediaModel>?) {
        super.onBind(data, position, dataList)
        // A missing author gives an empty name.
        binding.tvName.text = data.author?.nickname ?: ""
        binding.tvDexcription.text = data.toDescSpan()
        // Loading into the same ImageView on each bind makes Glide cancel that view's earlier
        // request, so a fast rebind does not show the previous avatar.
        Glide.with(context).load(data.author?.imgUrl).into(binding.imgAvatar)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // 1007: show or hide the landscape controllers, obj carries the visibility flag
        if (message.what == 1007) {
            // obj must be a Boolean here, or the cast throws.
            binding.root.visibility = if (message.obj as Boolean) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reads the root's visibility, which the code here only ever sets to VISIBLE or GONE.
     */
    override fun isTopControllerVisible(): Boolean = binding.root.visibility == View.VISIBLE
}
