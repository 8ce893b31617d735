/*
 * Shows a role's name, fan count and label together with its creator's name and avatar, and lets a
 * tap on the creator's name or avatar open the creator's personal page. setData has to run first:
 * it stores fromHome and puts the creator id in the name view's tag, and goCreator reads both
 * back. If the host is a RoleProfileActivity opened from home, the tap only closes that activity.
 * Otherwise the tap routes to the personal page with the id, then finishes the hosting
 * RoleProfileActivity if there is one.
 */
package com.allarel.dawn.aigc.scene.square.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.doubleClick
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.common.data.user.UserInfo
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.databinding.SqRoleBaseBinding

class ProfileBaseLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val binding: SqRoleBaseBinding = SqRoleBaseBinding.inflate(inflater, this)
    /**
     * Stays false until setData runs, so a tap before then always takes the routing path.
     */
    private var fromHome: Boolean = false

    init {
        binding.createNameView.doubleClick { goCreator() }
        binding.createAvatar.doubleClick { goCreator() }
    }

    private fun goCreator() {
        val ctx = context
        // With fromHome set, the page under this activity is where the user came from, so the tap
        // closes this screen and does not open another page.
        if (fromHome && ctx is RoleProfileActivity) {
            ctx.finish()
            return
        }
        // The creator id is stored as the tag of the name view in setData
        (binding.createNameView.tag as? String)?.let { createId ->
            if (createId.isNotEmpty()) {
                // A null tag, a non-String tag or an empty id skips routing, so the tap does
                // nothing.
                GAIRouter.build("/gai/personal/personal_activity")
                    .putExtra(
                        "user_info_key", UserInfo(
                            id = createId
                        )
                    )
                    .start()
                // The activity finishes only after start has been called, so the personal page
                // replaces this profile screen in the back stack.
                if (ctx is RoleProfileActivity) {
                    ctx.finish()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setData(role: BriefRole, fromHome: Boolean) {
        this.fromHome = fromHome
        // goCreator reads the creator id back from this tag when the user taps.
        binding.createNameView.tag = role.createUser
        binding.nameView.text = role.npcName
        // A null fan count is shown as 0.
        setFans(role.fans ?: 0)
        binding.createNameView.text = role.nickname ?: ""
        binding.createAvatar.load(role.userImgUrl)
        // The tag view is hidden for a null or empty label, so no blank chip appears.
        binding.tagView.visibility = if (role.label.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tagView.text = role.label
    }

    /**
     * Callers can update the count here without calling setData again. For example, a count of 25
     * shows the fans label text, then a space, then 25.
     */
    fun setFans(count: Int) {
        binding.fansView.text =
            "${getString(R.string.GAIUserCenter_UserInfoHeader_fans)} $count"
    }

}
