/*
 * Shows one role as a round avatar in a list row and opens that role's profile screen through
 * GAIRouter when the row is clicked. onBind stores the role in data and gotoRole reads it later,
 * so a click before the first bind does nothing.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.bottomcontroller.holder

import android.app.Activity
import android.app.ActivityOptions
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.viewholder.BaseViewHolder
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.videopage.databinding.RoleViewHolderBinding

class RoleViewHolder constructor(val binding : RoleViewHolderBinding) :
  BaseViewHolder<BriefRole>(binding.root) {

  companion object {
    private const val TAG = "RoleViewHolder"

    private const val AVATAR_DP_SIZE = 35f
  }

  /**
   * Converted from 35 dp to pixels on first use, then reused for every later bind of this holder.
   */
  private val AVATAR_PX_SIZE by lazy {
    SizeUtils.dp2px(AVATAR_DP_SIZE)
  }


  private fun gotoRole(view: View) {
    Logger.i(TAG, "gotoRole()")
    // Navigation runs only when the row's context is an Activity, because the scene transition
    // options need one; any other context ignores the click.
    data?.also { role ->
      view.context.takeIf { context -> context is Activity }?.also { context->
        GAIRouter.build("/gai/scene/role_profile")
          .putExtra("brief_role", role)
          .putExtra("profile_from", "feed")
          .putExtra("router_start_activity_options", ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle())
          .start(view.context)
      }
    }
  }


  override fun onBind(data: BriefRole, position: Int) {
    this.data = data
    // The profile image wins, and stylesUrl is used only when profileUrl is null or empty; both
    // are resized to the avatar pixel size.
    var url = if (data.profileUrl.isNullOrEmpty()) {
      AppUtil.getResizeImageUrl(data.stylesUrl, AVATAR_PX_SIZE, 90)
    } else {
      AppUtil.getResizeImageUrl(data.profileUrl, AVATAR_PX_SIZE, 90)
    }
    // A null resize result becomes an empty string, so the value logged and handed to Glide is
    // never null.
    if(url==null) url = ""
    Logger.i(TAG,"url = $url")
    Glide.with(binding.avatar)
      .load(url)
      .placeholder(R.drawable.ic_default_head)
      .error(R.drawable.ic_default_head)
      .apply(RequestOptions.bitmapTransform(CircleCrop()))
      .into(binding.avatar)
    // The listener is set again on each bind and reads data only at click time, so a recycled
    // holder opens the role it was most recently bound to.
    binding.root.doubleClick { gotoRole(it) }
  }


}
