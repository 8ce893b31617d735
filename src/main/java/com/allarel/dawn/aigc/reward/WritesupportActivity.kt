/*
 * Lets the user pick which blocks of a story message to keep, then sends the trimmed message to a
 * preview screen. onCreate decodes the message JSON and the reward id from the intent, and
 * finishes when the message cannot be read. initView gives the blocks to WritesupportAdapter,
 * whose selection callback drives the select-all toggle and the confirm button's look. A
 * successful preview result closes this screen too.
 */
package com.allarel.dawn.aigc.reward

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.allarel.dawn.aigc.aichat.entity.StoryOz
import com.allarel.dawn.aigc.aichat.entity.UiMessage
import com.allarel.dawn.aigc.base.BaseActivity
import com.allarel.dawn.aigc.base.utilcode.util.GsonUtils
import com.allarel.dawn.aigc.base.utils.applyWindowInsets
import com.allarel.dawn.aigc.reward.adapter.WritesupportAdapter
import com.allarel.dawn.aigc.reward.databinding.ActivityWritesupportBinding

class WritesupportActivity : BaseActivity() {

    companion object {
        /**
         * Ties the preview launch to its result; onActivityResult acts only when this code comes
         * back with RESULT_OK.
         */
        const val REQUEST_CODE_PREVIEW = 9931
    }

    private lateinit var binding: ActivityWritesupportBinding
    private var storyMsg: UiMessage? = null
    var activeId: String? = null
    var activeSource: String? = null
    var rewardId: String = ""
    private lateinit var adapter: WritesupportAdapter
    /**
     * Set only by the adapter's selection callback; the select-all button reads it to choose
     * between clearing and selecting everything.
     */
    private var isAllSelected = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWritesupportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyWindowInsets(binding.root)
        // Both the message JSON and the reward id must be present, or setup stops before any view
        // is wired.
        val transcriptJson = intent.getStringExtra("ai_chat_Msg") ?: return
        rewardId = intent.getStringExtra("id") ?: return
        // Any parse failure is caught and leaves storyMsg null, which then finishes the activity.
        storyMsg = try {
            if (transcriptJson.isNotEmpty()) {
                val msg = GsonUtils.fromJson(transcriptJson, UiMessage::class.java)
                // messageOz is serialized again and parsed as StoryOz so that it holds a typed
                // object; initView relies on this for the title cast.
                val ozJson = GsonUtils.toJson(msg.messageOz)
                if (!ozJson.isNullOrEmpty()) msg.messageOz = GsonUtils.fromJson(ozJson, StoryOz::class.java)
                msg
            } else null
        } catch (e: Exception) {
            e.printStackTrace(); null
        }
        // Optional extras, only passed on to the preview screen.
        activeId     = intent.getStringExtra("ai_chat_active_id")
        activeSource = intent.getStringExtra("ai_chat_active_source")

        if (storyMsg == null || rewardId == null) {
            finish(); return
        }

        initView()
        initListeners()
    }

    private fun initListeners() {
        binding.ivBack.setOnClickListener {
            finish()
        }


        binding.imActivityChoose.setOnClickListener {
            // The tap acts on the last reported state: after selectAll the callback sets the flag,
            // so the next tap clears.
            if (isAllSelected) {
                adapter.clearSelection()
            } else {
                adapter.selectAll()
            }
        }

        binding.tvConfirm.setOnClickListener {
            val selected = adapter.selectedBlocks
            // With no selection the tap does nothing, matching the dark confirm background.
            if (selected.isEmpty()) return@setOnClickListener
            if (storyMsg!!.blocks != null){
                storyMsg!!.blocks?.clear()
            }

            // The blocks are replaced by the selected ones before serializing, so the preview gets
            // only the chosen blocks.
            storyMsg!!.blocks = selected.toMutableList()
            val storyMsgJson = GsonUtils.toJson(storyMsg)
            val intent = Intent(this, WritesupportPreviewActivity::class.java)
            intent.putExtra("ai_chat_Msg", storyMsgJson)
            intent.putExtra("id", rewardId)
            intent.putExtra("ai_chat_active_id", activeId)
            intent.putExtra("ai_chat_active_source", activeSource)
            // utm_source is copied from the incoming intent only when present.
            this.intent.getStringExtra("utm_source")?.let { intent.putExtra("utm_source", it) }
            startActivityForResult(intent, REQUEST_CODE_PREVIEW)
        }
    }

    private fun initView() {
        adapter = WritesupportAdapter(this) { selectedCount, totalCount ->
            isAllSelected = (selectedCount == totalCount && totalCount > 0)
            updateSelectAllIcon()
            updateConfirmButtonBackground(selectedCount > 0)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.updateData(storyMsg!!.blocks)

        binding.titleTv.text = (storyMsg?.messageOz as? StoryOz)?.title
    }

    private fun updateConfirmButtonBackground(hasSelected: Boolean) {
        val bgRes = if (hasSelected) {
            // 选中至少一个 - 青色背景
            R.drawable.writes_rounded_28_00d9d1_bg
        } else {
            R.drawable.writes_rounded_28_00494c_bg
        }
        binding.tvConfirm.setBackgroundResource(bgRes)
    }

    private fun updateSelectAllIcon() {
         binding.imActivityChoose.background = getDrawable(R.drawable.ic_checked)
        if (isAllSelected) {
             binding.imActivityChoose.background =getDrawable(R.drawable.ic_checked)
        } else {
             binding.imActivityChoose.background =getDrawable(R.drawable.ic_unchecked)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed preview also closes this screen, returning to whatever launched it.
        if (requestCode == REQUEST_CODE_PREVIEW && resultCode == Activity.RESULT_OK) {
            val newId = data?.getLongExtra("id", 0L) ?: 0L
            val entranceOfferID = data?.getStringExtra("entranceOfferID")
            finish()
        }
    }
}
