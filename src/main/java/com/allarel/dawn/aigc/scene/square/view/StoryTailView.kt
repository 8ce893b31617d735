/*
 * Shows a tail element in one of two states, release or default: an image when the language flag
 * is on and a text otherwise. The flag is read once at construction and decides which child is
 * visible, so setState only ever updates that one child.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.allarel.dawn.aigc.base.language.GaiLanguageUtils
import com.allarel.dawn.aigc.scene.square.R
import com.allarel.dawn.aigc.scene.square.databinding.SqLayoutStoryTailBinding

class StoryTailView : FrameLayout {

    private val binding = SqLayoutStoryTailBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is read once per instance, so a language change after construction does not show here.
     */
    private val english = GaiLanguageUtils.isEnglish()

    init {
        binding.ivMore.isVisible = english
        binding.tvMore.isVisible = !english
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    fun setState(release: Boolean) {
        if (english) {
            binding.ivMore.setImageResource(
                if (release) R.drawable.sq_story_tail_release
                else R.drawable.sq_story_tail_more
            )
            return
        }
        if (release) {
            binding.tvMore.text = RELEASE_MORE
        } else {
            binding.tvMore.text = SCROLL_MORE
        }
    }
}
