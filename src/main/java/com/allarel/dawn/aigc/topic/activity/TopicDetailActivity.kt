/*
 * Hosts the topic detail screen: it inflates its layout through view binding and styles the status
 * and navigation bars. It then copies the topic id and selected position from the launching intent
 * into a TopicDetailFragment placed in fl_container.
 */
package com.allarel.dawn.aigc.topic.activity

import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.topic.R
import com.allarel.dawn.aigc.topic.databinding.ActivityTopicBinding
import com.allarel.dawn.aigc.topic.fragment.TopicDetailFragment

class TopicDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityTopicBinding

    companion object {
        private const val TAG = "TopicDetailActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        StatusBarUtil.darkMode(this)
        StatusBarUtil.setNavigationBarColor(this,Color.WHITE)
        // Both extras default to 0 when the intent lacks them, and are forwarded under the same
        // keys.
        val topicId = intent.getIntExtra("topic_id_key", 0)
        val selectPosition = intent.getIntExtra("selectPosition", 0)
        val bundle = Bundle()
        bundle.putInt("topic_id_key",topicId)
        bundle.putInt("selectPosition", selectPosition)
        val topicDetailFragment = TopicDetailFragment()
        topicDetailFragment.arguments = bundle

        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()

        // After recreation the fragment manager has already restored a fragment into this
        // container, so this check keeps a second copy from being added.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            ft.add(R.id.fl_container,topicDetailFragment).commitAllowingStateLoss()
        }
    }

}
