/*
 * Shows the topic ranking list. On creation it sets an immersive status bar, reports which source
 * opened the page to the statistics module, and places a TopicRankFragment in fl_container with
 * the tab position to open. The statistics report runs on every onCreate, recreations included,
 * before the container check.
 */
package com.allarel.dawn.aigc.topic.activity

import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.FragmentTransaction

import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.statistics.StatisticsConstant
import com.allarel.dawn.aigc.base.statistics.StatisticsUtil
import com.allarel.dawn.aigc.base.statistics.TargetExtParam
import com.allarel.dawn.aigc.base.utilcode.util.StatusBarUtil
import com.allarel.dawn.aigc.topic.R
import com.allarel.dawn.aigc.topic.databinding.ActivityTopicTopBinding
import com.allarel.dawn.aigc.topic.fragment.TopicRankFragment

class TopicListActivity : BaseActivity() {
    private lateinit var binding: ActivityTopicTopBinding

    companion object {
        private const val TAG = "TopicTopActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTopicTopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.setNavigationBarColor(this,Color.WHITE)

        //当进入页面有传入数据的时候就进行对应的tab跳转
        val selectPosition = intent.getIntExtra("selectPosition", 0)
        // Null when the caller set no jump_source extra; the null is passed unchanged into the
        // statistics parameter.
        val jumpSource = intent.getStringExtra("jump_source")

        topicListSourceStatistics(jumpSource)

        val bundle = Bundle()
        bundle.putInt("selectPosition", selectPosition)
        val topicRankFragment = TopicRankFragment()
        topicRankFragment.arguments = bundle
        val ft: FragmentTransaction = supportFragmentManager.beginTransaction()
        // Adds the fragment only when the container is empty, so a fragment restored after
        // recreation is not duplicated.
        if (supportFragmentManager.findFragmentById(R.id.fl_container) == null) {
            ft.add(R.id.fl_container,topicRankFragment).commitAllowingStateLoss()
        }
    }

    /**
     * Builds a TargetExtParam that carries only the topic list source, then sends one statistics
     * event with fixed identifiers and an empty fourth argument.
     */
    private fun topicListSourceStatistics(jumpSource: String?) {
        val param = TargetExtParam().apply {
            topic_list_source = jumpSource
        }
        StatisticsUtil.statistics(
            "123502",
            "TOPIC_LIST",
            StatisticsConstant.ActionType.TOPIC.value,
            "",
            "TOPIC",
            param.buildParam()
        )
    }


}
