/*
 * Fills a ConstraintLayout card for a tone option with a name, a tone label, an avatar, a rights
 * label and an underline sized to the rendered name. setAsideTone and setHumanTone fill the card
 * for their two cases. Both measure text inside nameView.post, so the measuring runs after layout,
 * when widths are known. setHumanTone also shortens the name with an ellipsis so that it fits the
 * text view's width.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getString
import com.allarel.dawn.aigc.base.utils.load
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatTtsToneOptionBinding
import com.allarel.dawn.aigc.scene.chat.http.TtsOptionConfig

private val TAG = "TtsToneOptionLayout"

class TtsToneOptionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Inflating with this as the parent attaches the layout's views directly to this card.
     */
    private val binding = ChatTtsToneOptionBinding.inflate(LayoutInflater.from(context), this)

    init {
        setBackgroundResource(R.drawable.chat_tts_tone_option_bg)
    }

    /**
     * The listener only logs changes to the checked state.
     */
    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, b ->
        Logger.d(TAG, "onCheckedChanged: checked=$b")
    }

    /**
     * 宽度不够时截断名字并加省略号
     */
    private fun setEllipsisTxt(name: String, textView: TextView) {
        // The view's current width is the limit, so this is only meaningful after layout has given
        // nameView a width.
        val desc = context.getString(R.string.chat_tts_tone, "「$name」")
        val minWidth = textView.width
        val paint: Paint = textView.paint
        var count = name.length
        // The name loses one character at a time, with an ellipsis appended, until the formatted
        // text fits or only one character is left. For a 6-character name the tries are 5, then 4,
        // and so on down to 1 character, which is kept even if it still overflows. Names shorter
        // than 2 characters are shown in full.
        if (paint.measureText(desc) > minWidth.toFloat() && count >= 2) {
            count -= 1
            var ellipsisTxt = "${name.substring(0, count)}…"
            while (paint.measureText(context.getString(R.string.chat_tts_tone, ellipsisTxt)) > minWidth.toFloat()
                && count >= 2
            ) {
                count -= 1
                ellipsisTxt = "${name.substring(0, count)}…"
            }
            binding.nameView.text = context.getString(R.string.chat_tts_tone, ellipsisTxt)
            return
        }
        binding.nameView.text = desc
    }

    private fun setRightLabel(
        config: TtsOptionConfig,
    ) {
        binding.rightIcon.setRights(config.gender, config.roleId)
    }

    /**
     * 旁白
     * @param tone 音色名
     */
    fun setAsideTone(
        tone: String,
        open: Boolean,
        config: TtsOptionConfig,
    ) {
        binding.asideOpenView.isVisible = false
        binding.asideOpenLabel.isVisible = false
        binding.avatarView.isVisible = false
        binding.nameView.text = getString(R.string.chat_tts_tone_aside)
        binding.toneView.text = tone
        // Runs after the text above is set and laid out, so the underline width matches the
        // rendered label.
        binding.nameView.post {
            val lineWidth = binding.nameView.paint.measureText(binding.nameView.text.toString())
            binding.line.updateLayoutParams {
                width = lineWidth.toInt()
            }
        }
        binding.asideOpenView.isChecked = open
        binding.asideOpenView.setOnCheckedChangeListener(checkedChangeListener)
        setRightLabel(config)
    }

    /**
     * 真人音色
     * @param name 人名
     * @param tone 音色名
     */
    fun setHumanTone(
        icon: String,
        name: String,
        tone: String,
        config: TtsOptionConfig,
    ) {
        binding.asideOpenView.isVisible = false
        binding.asideOpenLabel.isVisible = false
        binding.avatarView.load(icon)
        // Shortening needs the measured width, so it runs after layout. The underline is measured
        // afterwards so that it matches the shortened text.
        binding.nameView.post {
            setEllipsisTxt(name, binding.nameView)
            val lineWidth = binding.nameView.paint.measureText(binding.nameView.text.toString())
            binding.line.updateLayoutParams {
                width = lineWidth.toInt()
            }
        }
        binding.toneView.text = tone
        setRightLabel(config)
    }

    /**
     * Changes only the tone label and leaves the name, avatar and underline as they are.
     */
    fun setToneName(name: String) {
        binding.toneView.text = name
    }
}
