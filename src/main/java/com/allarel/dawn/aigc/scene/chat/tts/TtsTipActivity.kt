/*
 * Builds a fixed page from string resources: a title, a body of two tips, and a close button that
 * finishes the activity.
 */
package com.allarel.dawn.aigc.scene.chat.tts

import android.os.Bundle
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.databinding.ChatActivityTtsTipsBinding

/**
 * "/gai/tts/tip", opened from ToneRecordDialog's title: how to record a voice sample for a clone.
 */
class TtsTipActivity : BaseActivity() {
    private lateinit var binding: ChatActivityTtsTipsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChatActivityTtsTipsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleView.setText(R.string.chat_tts_record_label)
        // The two tips are joined with a blank line between them.
        binding.txtView.text = getString(R.string.chat_tts_record_tip1) + "\n\n" + getString(R.string.chat_tts_record_tip4)
        binding.closeView.setOnClickListener { finish() }
    }
}
