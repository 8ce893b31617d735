/*
 * Shows a role's cover image and intro above a ProfileBaseLayout, which is the nested baseView.
 * Role data and fan-count updates are passed on to that nested view.
 */
package com.allarel.dawn.aigc.scene.square.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.role.BriefRole
import com.allarel.dawn.aigc.scene.square.databinding.SqProfileBriefBinding

class ProfileBriefLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val binding: SqProfileBriefBinding = SqProfileBriefBinding.inflate(inflater, this)
    /**
     * Holds the same value that was loaded into the cover view. It is empty until setData runs, or
     * when the resize helper returns null.
     */
    private var url = ""

    fun setData(role: BriefRole, fromHome: Boolean) {
        url = AppUtil.getResizeImageUrl(role.stylesUrl, -1, 90) ?: ""
        binding.coverView.load(url)
        binding.introView.text = role.npcIntro
        binding.baseView.setData(role, fromHome)
    }

    fun setFans(count: Int) {
        binding.baseView.setFans(count)
    }

    /**
     * Returns the cover URL from the last setData call, or an empty string.
     */
    fun url(): String {
        return url
    }
}
