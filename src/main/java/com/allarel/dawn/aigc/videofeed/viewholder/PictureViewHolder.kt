/*
 * Declares a view holder that adds nothing to VodViewHolder: it passes its context, binding,
 * lifecycle, player and controller module straight to the parent, so all of its behaviour comes
 * from there.
 */
package com.allarel.dawn.aigc.videofeed.viewholder

import android.content.Context

import androidx.lifecycle.Lifecycle

import com.allarel.dawn.aigc.media.GAIPlayer
import com.allarel.dawn.aigc.videofeed.controller.module.GAIControllerModule
import com.allarel.dawn.aigc.videopage.databinding.VodViewHolderBinding

class PictureViewHolder(
    context: Context,
    binding: VodViewHolderBinding,
    lifecycle: Lifecycle,
    player: GAIPlayer,
    controllerModel: GAIControllerModule
) : VodViewHolder(context, binding, lifecycle, player, controllerModel)
