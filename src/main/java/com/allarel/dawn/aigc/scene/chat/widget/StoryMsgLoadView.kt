/*
 * A row that holds a speed label and a LoadingDotView, both inflated from a layout. setXProMode
 * shows or hides the label and picks a warm or a grey colour set for the three dots.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatLayoutStoryMsgLoadBinding

class StoryMsgLoadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Inflates the layout with this view as its parent.
     */
    private val binding = ChatLayoutStoryMsgLoadBinding.inflate(LayoutInflater.from(context), this)

    fun setXProMode(showSpeed: Boolean) {
        binding.speedView.visibility = if (showSpeed) VISIBLE else GONE
        if (showSpeed) {
            // Three colours, one per dot, first to last.
            binding.dotView.setColors(0xFFCFB399.toInt(), 0xFF9F876F.toInt(), 0xFF746457.toInt())
        } else {
            binding.dotView.setColors(0xFFD5D5D6.toInt(), 0xFFABABAD.toInt(), 0xFF818184.toInt())
        }
        // The text is set in both modes, even when the label is hidden.
        binding.speedView.setText(R.string.Story_Dialogue_Xpro_Accelerating_149)
    }
}
