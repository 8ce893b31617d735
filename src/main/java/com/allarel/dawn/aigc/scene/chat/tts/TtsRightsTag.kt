/*
 * A horizontal, vertically centered row of badge images that setRights rebuilds from a gender
 * value and a rights value.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.util.coinAble

class TtsRightsTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    init {
        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Passing gap adds an imgGap left margin, which spaces the second badge from the first.
     */
    private fun addLabel(labelResId: Int, gap: Boolean = false) {
        val ctx = context ?: return
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        ).apply { setMargins(if (gap) imgGap else 0, 0, 0, 0) }
        ImageView(ctx).apply { setImageResource(labelResId) }.let {
            addView(it, layoutParams)
        }
    }

    /**
     * Branch order matters: gender 4 shows its badge even when coinAble() is true, while
     * coinAble() hides every other case. Rights 2 shows two badges, rights 3 shows one, and null
     * or any other value hides the view.
     */
    fun setRights(
        gender: Int?,
        rights: Int?,
    ) {
        // Clear earlier badges so repeated calls do not stack them.
        removeAllViews()
        when {
            gender == 4 -> {
                visibility = VISIBLE
                addLabel(R.drawable.gai_tts_vip_custom)
            }

            coinAble() -> visibility = GONE
            rights == 2 -> {
                visibility = VISIBLE
                addLabel(R.drawable.gai_tts_vip_pr)
                addLabel(R.drawable.gai_tts_vip_plus, true)
            }

            rights == 3 -> {
                visibility = VISIBLE
                addLabel(R.drawable.gai_tts_vip_plus)
            }

            else -> visibility = GONE
        }
    }
}
