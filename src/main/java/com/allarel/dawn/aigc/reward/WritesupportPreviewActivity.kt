/*
 * Shows a read-only preview of a story message passed in as JSON and publishes it as a reward
 * answer. onCreate reads the intent extras and parses the message into storyMsg before initView
 * runs, because the adapter and title are filled from it. initListeners wires back and release,
 * and release calls rewardViewModel.publish. The answerPublishLive collector ends the flow: it
 * hides the loading tip, then either toasts the error or returns RESULT_OK, closes AI edit and
 * opens the answer details page.
 */
package com.allarel.dawn.aigc.reward

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.drouter.api.GAIRouter
import com.allarel.dawn.aigc.aichat.entity.StoryOz
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.LiveState
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.base.utils.showToast
import com.allarel.dawn.aigc.base.viewmodel.ViewModelPool
import com.allarel.dawn.aigc.commonbusiness.aiedit.AiEditManager
import com.allarel.dawn.aigc.reward.adapter.WritesupportPreviewAdapter
import com.allarel.dawn.aigc.reward.databinding.ActivityPreviewWritesupportBinding
import com.allarel.dawn.aigc.reward.viewmodel.RewardAiEditModel
import kotlinx.coroutines.launch

class WritesupportPreviewActivity : BaseActivity() {

    private lateinit var binding: ActivityPreviewWritesupportBinding
    private lateinit var adapter: WritesupportPreviewAdapter

    /**
     * Null when the message extra is empty or fails to parse; publishing only happens while it is
     * set.
     */
    private var storyMsg: UiMessage? = null
    var rewardId = ""
    var activeId: String? = null
    var utmlSource: String? = null
    var activeSource: String? = null
    /**
     * Resolved on first use through ViewModelPool, so the click handler and the collector in
     * onCreate use the same instance.
     */
    private val rewardViewModel by lazy {
        ViewModelPool.getViewModel(RewardAiEditModel::class.java)
    }

    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvRelease.setOnClickListener {
            showBlackTipLoading()
            storyMsg?.let {
                rewardViewModel.publish(rewardId, it, activeId, activeSource, utmlSource)
            }
        }
    }

    private fun initView() {
        adapter = WritesupportPreviewAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Blocks may be null here when storyMsg was not parsed.
        adapter.updateData(storyMsg?.blocks)

        // The safe cast leaves the title null unless messageOz was turned into a StoryOz during
        // parsing.
        val oz = storyMsg?.messageOz as? StoryOz
        binding.titleTv.text = oz?.title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewWritesupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyWindowInsets()

        // If the message or id extra is missing, onCreate stops here with only the bare layout
        // shown: no list, title, listeners or collector.
        val msg = intent.getStringExtra("ai_chat_Msg") ?: return
        rewardId = intent.getStringExtra("id") ?: return
        activeId = intent.getStringExtra("ai_chat_active_id")
        utmlSource = intent.getStringExtra("utm_source")
        activeSource = intent.getStringExtra("ai_chat_active_source")

        storyMsg = if (msg.isNotEmpty()) {
            try {
                GsonUtils.fromJson(msg, UiMessage::class.java).apply {
                    // The generic messageOz is re-parsed as a StoryOz
                    val ozJson = GsonUtils.toJson(messageOz)
                    // An empty JSON result leaves messageOz as it was.
                    if (!ozJson.isNullOrEmpty()) {
                        messageOz = GsonUtils.fromJson(ozJson, StoryOz::class.java)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        initView()
        initListeners()

        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            rewardViewModel.answerPublishLive.collect {
                // Runs for every emission, so the tip shown on release is also cleared for states
                // other than Error and Success.
                closeLoading()
                when (it) {
                    is LiveState.Error -> {
                        showToast(it.result.toString())
                    }

                    is LiveState.Success -> {
                        // Set before finish so the calling screen receives RESULT_OK.
                        setResult(RESULT_OK)
                        AiEditManager.closeAiEdit()
                        finish()
                        // The details page is opened with the ids from the published answer:
                        // rewardId as id and the answer's own id as entranceOfferID.
                        GAIRouter.build("/gai/reward/answer_details")
                            .putExtra("id", it.data.rewardId)
                            .putExtra("entranceOfferID", it.data.id)
                            .start()
                    }

                    else -> {
                    }
                }
            }
        }
    }
}
